package free.music.streaming.freemusic.tube.cloud.like.engine;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

import g.f_2;

import java.util.List;

/**
 * Operations on liked items of one Downloadable type V.
 */
public interface LikeEngine<V extends Downloadable> {
    f_2<List<V>> getAllLiked();

    f_2<V> addLiked(V v);

    f_2<Boolean> removeLiked(V v);

    f_2<V> updateLiked(V v);
}
