package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.base.ActionCallback;
import free.music.streaming.freemusic.tube.cloud.base.ValueCallback;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;

import java.util.List;

/**
 * PlayListMenuPresenter receives its PlayListMenuView through onValue. The view side shows
 * messages and the loading state.
 */
public interface PlayListMenuContract {

    interface PlayListMenuPresenter extends ValueCallback<PlayListMenuView> {

        void showPlayList(PlayList playList);

        void showTitle(String title);

        void showItems(List<MultiItemEntity> entities);
    }

    interface PlayListMenuView extends ActionCallback {

        void showMessage(String message);

        void setLoading(boolean loading);
    }
}
