package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;

import g.f_2;

/**
 * Refreshes a stored online playlist's metadata and emits the playlist.
 */
public interface OnlinePlayListFetcher {
    f_2<OnlinePlayList> fetch(OnlinePlayList originalPlayList);
}
