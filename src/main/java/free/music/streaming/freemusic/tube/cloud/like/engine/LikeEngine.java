package free.music.streaming.freemusic.tube.cloud.like.engine;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

import rx.Observable;

import java.util.List;

/**
 * Operations on liked items of one Downloadable type V.
 */
public interface LikeEngine<V extends Downloadable> {
    Observable<List<V>> getAllLiked();

    Observable<V> addLiked(V v);

    Observable<Boolean> removeLiked(V v);

    Observable<V> updateLiked(V v);
}
