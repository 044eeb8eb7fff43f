package free.music.streaming.freemusic.tube.cloud.like.engine;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

/**
 * Per-item callbacks for liked and unliked items, plus notifications for reset, start and finish.
 */
public interface LikeEngineListener {
    void onLiked(Downloadable music);

    void onUnliked(Downloadable music);

    void onReset();

    void onStart2();

    void onFinish();
}
