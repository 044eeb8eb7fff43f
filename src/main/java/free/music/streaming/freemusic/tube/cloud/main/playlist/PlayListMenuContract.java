/*
 * Contract between the playlist library page and its presenter: the presenter loads item lists for
 * online or offline mode and creates named playlists, and the view receives the results through
 * its callbacks.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;

import java.util.List;

/**
 * The library page (View) lists the playlists its Presenter loads and creates.
 */
public interface PlayListMenuContract {

    interface View {

        void onPresenterReady(Presenter presenter);

        void showPlayList(PlayList playList);

        void showPlayListExists(String title);

        void showItems(List<MultiItemEntity> entities);
    }

    interface Presenter {

        void onCancel();

        void loadPlayLists(boolean offline);

        void createPlayList(String name);
    }
}
