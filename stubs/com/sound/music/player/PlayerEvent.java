// Stand-in for the private player SDK's player interface and its listeners.
package com.sound.music.player;

public interface PlayerEvent {
    void setDataSource(String path) throws java.io.IOException;

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void seekTo(int position);

    int getDuration();

    int getCurrentPosition();

    void setOnPreparedListener(OnPreparedListener l);

    void setOnProgressListener(OnProgressListener l);

    void setOnMusicChangedListener(OnMusicChangedListener l);

    void setOnStateChangedListener(OnStateChangedListener l);

    void setOnErrorListener(OnErrorListener l);

    void setOnLoadFinishedListener(OnLoadFinishedListener l);

    void setOnCompletionListener(OnCompletionListener l);

    void setOnInfoListener(OnInfoListener l);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnProgressListener {
        void onProgress(int currProgress);
    }

    interface OnMusicChangedListener {
        void onMusicChanged(PlayerEvent player);
    }

    interface OnStateChangedListener {
        void onStateChanged(PlayerEvent player, int state);
    }

    interface OnErrorListener {
        boolean onError(PlayerEvent player, int what, int extra);
    }

    interface OnLoadFinishedListener {
        void onLoadFinished(PlayerEvent player);
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        boolean onInfo(PlayerEvent player, int what, int extra);
    }
}
