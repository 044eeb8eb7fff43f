package free.music.streaming.freemusic.tube.cloud.service;

import android.content.Context;

/**
 * What the playback helpers need from the player service.
 */
public interface PlayController {
    Context getContext();

    boolean isPlaying();

    boolean isPreparing();

    void pause();

    void playPause();
}
