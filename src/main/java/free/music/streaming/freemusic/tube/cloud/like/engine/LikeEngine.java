package free.music.streaming.freemusic.tube.cloud.like.engine;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

import rx.Observable;

import java.util.List;

/**
 * Operations on liked items of one Downloadable type V.
 */
public interface LikeEngine<V extends Downloadable> {
    Observable<List<V>> getAllLiked();

    Observable<V> clearStreamUrl(V v);

    Observable<Boolean> addToDownloadPlayList(V v);

    Observable<V> update(V v);

    /**
     * Builds the download manager, which loads the download list from the database.
     */
    static void initialize() {
        MusicDownloadManager.getInstance();
    }
}
