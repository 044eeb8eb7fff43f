/*
 * Fragment counterpart of BasePlayerActivity. onCreate binds to PlayService through the fragment's
 * context, and the connection callback stores the service, adds this fragment as a listener and
 * calls onPlayServiceConnected. Start, pause and stop callbacks all lead to onPlayStateChanged,
 * and the other listener callbacks are empty defaults.
 */
package free.music.streaming.freemusic.tube.cloud.base;

import android.content.ComponentName;
import android.content.Context;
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

public abstract class BasePlayerFragment<T extends ViewDataBinding> extends BaseFragment<T> implements ServiceConnection, PlayServiceListener {
    protected PlayService playService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showError binds the service; it runs from onCreate, when getContext() is already set.
        showError();
    }

    @Override
    public void onDestroy() {
        // getContext() must still be non-null here; the connection is released before the listener
        // is removed.
        getContext().unbindService(this);
        if (playService != null) {
            playService.removeListener(this);
        }
        super.onDestroy();
    }

    private void showError() {
        Intent intent = new Intent(getContext(), PlayService.class);
        getContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Only a PlayService.PlayBinder sets playService; any other binder leaves it null.
        if (service instanceof PlayService.PlayBinder) {
            playService = ((PlayService.PlayBinder) service).getService();
            if (playService != null) {
                playService.addListener(this);
                // Runs after addListener, so the subclass can read playService and receives
                // callbacks from here on.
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
        // Pause, start and stop each call onPlayStateChanged, so an override of one of these three
        // drops that call unless it calls super.
        onPlayStateChanged();
    }

    @Override
    public void onPlayCompleted() {

    }

    public void onBufferingStarted() {

    }

    @Override
    public void onPlayStarted() {
        onPlayStateChanged();
    }

    @Override
    public void onPlayPrepared() {

    }

    @Override
    public void onPlayStopped() {
        onPlayStateChanged();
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

    /**
     * Called on every start, pause and stop, for views that only follow whether music plays.
     */
    protected void onPlayStateChanged() {
    }
}
