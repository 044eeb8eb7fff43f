/*
 * Contract for refreshing an online playlist's stored metadata and emitting the updated playlist.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;

import rx.Observable;

public interface OnlinePlayListFetcher {
    Observable<OnlinePlayList> fetch(OnlinePlayList originalPlayList);
}
