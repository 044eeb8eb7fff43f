package free.music.streaming.freemusic.tube.cloud.like.engine;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

/**
 * Per-item callbacks for added and removed downloads, plus notifications for status changes, reset
 * and finish.
 */
public interface LikeEngineListener {
    void onDownloadAdded(Downloadable music);

    void onDownloadRemoved(Downloadable music);

    void onReset();

    void onStatusChanged();

    void onFinish();
}
