package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.IPlayList;

/**
 * The playlist manager page works on any kind of playlist.
 */
public interface PlayListContract {

    interface Presenter extends PlayListDataSource<IPlayList> {
    }
}
