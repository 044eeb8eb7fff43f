package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.ArtistSection;

import java.util.ArrayList;
import java.util.List;

/**
 * The artist index: artists grouped under their letter, searchable by name.
 */
public interface ArtistContract {

    interface View2 {

        void showArtists(List<ArtistSection> artistSections);

        void showLoading();

        void showNetworkError();

        void onLoadComplete();

        void showNoData();

        void setPresenter(Presenter presenter);
    }

    interface Presenter {

        void search(String keyword);

        ArrayList<String> getIndexKeys();
    }
}
