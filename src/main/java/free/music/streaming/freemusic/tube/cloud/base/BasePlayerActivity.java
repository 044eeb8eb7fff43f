/*
 * Base activity that binds to PlayService when created, registers itself as a PlayServiceListener
 * once the binder arrives, and then calls the subclass's onPlayServiceConnected. All listener
 * callbacks are empty, so subclasses override only the ones they need. onDestroy removes the
 * listener and unbinds before the base class unregisters from events.
 */
package free.music.streaming.freemusic.tube.cloud.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.IBinder;

import com.sound.music.player.PlayerEvent;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.PlayMode;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.service.PlayServiceListener;

public abstract class BasePlayerActivity<T extends ViewDataBinding> extends BaseActivity<T> implements ServiceConnection, PlayServiceListener {
    /**
     * Null until onServiceConnected gets a PlayService.PlayBinder, so subclass code that runs
     * before onPlayServiceConnected must check it.
     */
    protected PlayService playService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding starts after the base onCreate, so the binding and views exist by the time the
        // connection callback runs.
        onStopPlayback();
    }

    @Override
    protected void onDestroy() {
        // playService is still null if the connection never came, so the listener is removed only
        // when it was added.
        if (playService != null) {
            playService.removeListener(this);
        }
        unbindService(this);
        super.onDestroy();
    }

    private void onStopPlayback() {
        Intent intent = new Intent(this, PlayService.class);
        bindService(intent, this, BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Any other binder type leaves playService null and onPlayServiceConnected uncalled.
        if (service instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) service).getService();
            if (playService != null) {
                playService.addListener(this);
                onPlayServiceConnected();
            }
        }
    }

    protected abstract void onPlayServiceConnected();

    @Override
    public void onPlayModeChanged(PlayMode mode) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onMusicChanged(Music music) {

    }

    @Override
    public void onPlayPaused() {

    }

    @Override
    public void onPlayCompleted() {

    }

    public void onBufferingStarted() {

    }

    @Override
    public void onPlayStarted() {

    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStopped() {

    }

    @Override
    public void onPlayListChanged() {

    }

    public void onBufferingEnded() {

    }

    @Override
    public void onPlayerEvent(PlayerEvent playerEvent, int what, int extra) {

    }

    @Override
    public void onPlayPositionChanged(int position) {

    }

    public void onPlayIndexChanged(int position) {

    }

    public void onBufferingUpdate(int percent) {
    }

    public void onPlayListCleared() {
    }

    public void onPlayListUpdated() {
    }
}
