// Stand-in for the private player SDK's local player, over android.media.MediaPlayer (audio, and video on an attached view).
package com.sound.music.player.local;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.sound.music.player.PlayerEvent;

public class MusicPlayer implements PlayerEvent, SurfaceHolder.Callback {
    private final Context context;
    private MediaPlayer player;
    private boolean prepared, autoPlay, pendingStart, stopped, reopened;
    private String playlist;
    private ViewGroup view;
    private SurfaceView surface;
    private SurfaceHolder holder;
    private OnPreparedListener preparedListener;
    private OnProgressListener progressListener;
    private OnMusicChangedListener musicChangedListener;
    private OnStateChangedListener stateChangedListener;
    private OnErrorListener errorListener;
    private OnLoadFinishedListener loadFinishedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared || !player.isPlaying()) return;
            if (progressListener != null) progressListener.onProgress(player.getCurrentPosition());
            ticker.postDelayed(this, 1000);
        }
    };

    public MusicPlayer(Context context) {
        this.context = context;
    }

    private MediaPlayer player() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(mp -> {
                prepared = true;
                boolean resumed = reopened;
                reopened = false;
                if (autoPlay || pendingStart) start();
                if (preparedListener != null && !resumed) preparedListener.onPrepared();
            });
            player.setOnCompletionListener(mp -> {
                ticker.removeCallbacks(tick);
                state(PlaybackState.STATE_STOPPED);
                if (completionListener != null) completionListener.onCompletion();
            });
            player.setOnErrorListener((mp, what, extra) -> fail(what, extra));
            player.setOnInfoListener((mp, what, extra) -> infoListener != null && infoListener.onInfo(this, what, extra));
            player.setOnBufferingUpdateListener((mp, percent) -> {
                if (percent >= 100 && loadFinishedListener != null) loadFinishedListener.onLoadFinished(this);
            });
            if (holder != null) player.setDisplay(holder);
        }
        return player;
    }

    private void state(int state) {
        if (stateChangedListener != null) stateChangedListener.onStateChanged(this, state);
    }

    protected boolean fail(int what, int extra) {
        prepared = false;
        return errorListener == null || errorListener.onError(this, what, extra);
    }

    @Override
    public void setDataSource(String path) throws java.io.IOException {
        playlist = path;
        stopped = false;
        prepared = false;
        try {
            player().reset();
            player.setDataSource(path);
        } catch (java.io.IOException e) {
            throw e;
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        if (musicChangedListener != null) musicChangedListener.onMusicChanged(this);
    }

    @Override
    public void prepareAsync() {
        try {
            player().prepareAsync();
            state(PlaybackState.STATE_BUFFERING);
        } catch (IllegalStateException ignored) {
        }
    }

    /** A start after stop() plays the same source again from the top. */
    @Override
    public void start() {
        pendingStart = !prepared;
        if (prepared) {
            player.start();
            ticker.removeCallbacks(tick);
            ticker.postDelayed(tick, 1000);
            state(PlaybackState.STATE_PLAYING);
        } else if (stopped && playlist != null) {
            stopped = false;
            reopened = true;
            try {
                player().setDataSource(playlist);
                player.prepareAsync();
            } catch (Exception e) {
                fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void pause() {
        pendingStart = false;
        if (prepared && player.isPlaying()) {
            player.pause();
            state(PlaybackState.STATE_PAUSED);
        }
    }

    @Override
    public void stop() {
        pendingStart = false;
        stopped = true;
        prepared = false;
        if (player != null) player.reset();
        state(PlaybackState.STATE_STOPPED);
    }

    public void release() {
        prepared = false;
        if (player != null) player.release();
        player = null;
    }

    public void clear() {
        playlist = null;
    }

    public String getPlaylist() {
        return playlist;
    }

    @Override
    public void seekTo(int position) {
        if (prepared) player.seekTo(position);
    }

    @Override
    public int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public int getAudioSessionId() {
        return player().getAudioSessionId();
    }

    public void setVolume(float volume) {
        player().setVolume(volume, volume);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void attachView(ViewGroup view) {
        attachView(view, true);
    }

    /** The video shows on a surface in the view while this player is the active one. */
    public void attachView(ViewGroup view, boolean active) {
        if (surface != null && surface.getParent() != null) ((ViewGroup) surface.getParent()).removeView(surface);
        this.view = view;
        if (active && view != null) {
            if (surface == null) {
                surface = new SurfaceView(context);
                surface.getHolder().addCallback(this);
            }
            view.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ViewGroup getView() {
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (player != null) player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (player != null) player.setDisplay(null);
    }

    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    @Override public void setOnProgressListener(OnProgressListener l) { progressListener = l; }
    @Override public void setOnMusicChangedListener(OnMusicChangedListener l) { musicChangedListener = l; }
    @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    @Override public void setOnLoadFinishedListener(OnLoadFinishedListener l) { loadFinishedListener = l; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    @Override public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
}
