/*
 * Generic contract for liking, querying and batch-updating Downloadable items, with query and
 * update results delivered as RxJava Observables.
 */
package free.music.streaming.freemusic.tube.cloud.like.repository;

import free.music.streaming.freemusic.tube.cloud.data.Downloadable;

import rx.Observable;

import java.util.List;

public interface LikeSource<D extends Downloadable> {
    void like(D downloadable);

    Observable<List<D>> queryLiked(boolean isLocal);

    Observable<D> updateAll(List<D> downloadableList);
}
