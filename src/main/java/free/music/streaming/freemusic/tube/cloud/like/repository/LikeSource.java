package free.music.streaming.freemusic.tube.cloud.like.repository;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

import g.f_2;

import java.util.List;

/**
 * Every method works on the single Downloadable type D chosen by the implementer.
 */
public interface LikeSource<D extends Downloadable> {
    void like(D downloadable);

    f_2<List<D>> queryLiked(boolean isLocal);

    f_2<D> updateAll(List<D> downloadableList);
}
