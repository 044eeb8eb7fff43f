package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The home feed and the timer that turns its banner pages.
 */
public interface HomeContract {

    interface HomeView {

        void showItems(List<MultiItemEntity> items);

        void showError(String title);

        void setPresenter(Presenter presenter);

        void refresh();
    }

    interface Presenter {

        void load();

        void destroy();

        void startRefresh();

        void stopRefresh();
    }
}
