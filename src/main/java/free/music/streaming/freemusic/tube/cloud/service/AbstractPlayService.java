package free.music.streaming.freemusic.tube.cloud.service;

import android.app.Service;
import android.media.session.PlaybackState;
import android.view.ViewGroup;

import com.sound.music.player.PlayerEvent;
import com.sound.music.player.local.MusicPlayer;
import com.sound.music.player.youtube.YoutubePlayer;

import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

public abstract class AbstractPlayService extends Service implements
        PlayerEvent.OnErrorListener,
        PlayerEvent.OnPreparedListener,
        PlayerEvent.OnProgressListener,
        PlayerEvent.OnMusicChangedListener,
        PlayerEvent.OnInfoListener,
        PlayerEvent.OnLoadFinishedListener,
        PlayerEvent.OnStateChangedListener,
        PlayerEvent.OnCompletionListener {
    protected boolean youtubeEnabled = true;
    protected MusicPlayer localPlayer;
    protected YoutubePlayer youtubePlayer;

    private PlayerEvent currentPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        recreateLocalPlayer();
        initYoutubePlayer();
        currentPlayer = localPlayer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }

    private void initYoutubePlayer() {
        if (!youtubeEnabled) {
            return;
        }
        try {
            releaseYoutubePlayer();
            youtubePlayer = new YoutubePlayer(this);
            attachListeners(youtubePlayer);
        } catch (RuntimeException e) {
            youtubeEnabled = false;
        }
    }

    protected void recreateLocalPlayer() {
        boolean isLocalPlayer = (currentPlayer == localPlayer);
        ViewGroup ownerView = null;
        boolean autoPlay = false;
        if (localPlayer != null) {
            if (localPlayer.getPlaylist() == null) {
                return;
            }
            ownerView = localPlayer.getView();
            autoPlay = localPlayer.getAutoPlay();
        }

        releaseLocalPlayer();

        localPlayer = new MusicPlayer(this);
        attachListeners(localPlayer);
        if (isLocalPlayer) {
            currentPlayer = localPlayer;
        }
        if (ownerView != null) {
            localPlayer.attachView(ownerView);
        }
        localPlayer.setAutoPlay(autoPlay);
    }

    private void attachListeners(PlayerEvent player) {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(this);
        player.setOnProgressListener(this);
        player.setOnMusicChangedListener(this);
        player.setOnStateChangedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnLoadFinishedListener(this);
        player.setOnInfoListener(this);
    }

    private void detachListeners(PlayerEvent player) {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(null);
        player.setOnProgressListener(null);
        player.setOnMusicChangedListener(null);
        player.setOnStateChangedListener(null);
        player.setOnErrorListener(null);
        player.setOnCompletionListener(null);
        player.setOnLoadFinishedListener(null);
        player.setOnInfoListener(null);
    }

    protected void releasePlayers() {
        releaseLocalPlayer();
        releaseYoutubePlayer();
    }

    private void releaseLocalPlayer() {
        if (localPlayer != null) {
            detachListeners(localPlayer);
            localPlayer.release();
            localPlayer.clear();
            localPlayer.stop();
            localPlayer = null;
        }
    }

    private void releaseYoutubePlayer() {
        if (youtubeEnabled && youtubePlayer != null) {
            detachListeners(youtubePlayer);
            youtubePlayer.destroy();
            youtubePlayer = null;
        }
    }

    protected void resumePlayback() {
        if (youtubeEnabled && youtubePlayer != null && currentPlayer == youtubePlayer) {
            youtubePlayer.pause();
            youtubePlayer.release();
        }
        if (localPlayer != null && currentPlayer == localPlayer) {
            recreateLocalPlayer();
        }
    }

    protected void pausePlayback() {
        if (youtubeEnabled && youtubePlayer != null) {
            youtubePlayer.pause();
        }
        if (localPlayer != null) {
            localPlayer.pause();
            localPlayer.release();
            localPlayer.clear();
        }
    }

    protected void selectPlayerFor(Music music) {
        if (music == null) return;
        if (youtubeEnabled && music.getMusicType() == MusicType.YOUTUBE && !music.isDownloaded()) {
            if (currentPlayer != youtubePlayer) {
                currentPlayer = youtubePlayer;
                if (localPlayer != null) {
                    localPlayer.stop();
                }
            }
        } else {
            if (currentPlayer != localPlayer) {
                currentPlayer = localPlayer;
                if (youtubeEnabled && youtubePlayer != null) {
                    youtubePlayer.stop();
                }
            }
            boolean playWhenReady = music.getMusicType() == MusicType.YOUTUBE || music.getMusicType() == MusicType.LOCAL_MP4;
            localPlayer.setAutoPlay(playWhenReady);
            if (!playWhenReady) {
                localPlayer.stop();
            }
        }
    }

    public void attachView(ViewGroup ownerView) {
        PlayerEvent player = getCurrentPlayer();
        if (localPlayer != null) {
            localPlayer.attachView(ownerView, player == localPlayer);
        }
        if (youtubePlayer != null) {
            youtubePlayer.attachView(ownerView, player == youtubePlayer);
        }
    }

    public PlayerEvent getCurrentPlayer() {
        return currentPlayer;
    }


    @Override
    public void onPrepared() {

    }

    @Override
    public void onProgress(int currProgress) {

    }

    @Override
    public void onMusicChanged(PlayerEvent playerEvent) {

    }

    @Override
    public void onStateChanged(PlayerEvent playerEvent, int state) {
        if (state == PlaybackState.STATE_PLAYING) {
            onPlayStarted();
        }
    }

    public void onPlayStarted() {
    }

    @Override
    public boolean onError(PlayerEvent playerEvent, int type, int errorCode) {
        return true;
    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onLoadFinished(PlayerEvent playerEvent) {

    }

    @Override
    public boolean onInfo(PlayerEvent playerEvent, int type, int errorCode) {
        return true;
    }
}
