package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistAlbum;

import java.util.List;

/**
 * An artist's albums, loaded page by page; each can be saved to the library.
 */
public interface ArtistAlbumContract {

    interface View {

        void onPresenterReady(Presenter presenter);

        void showAlbums(List<OnlineArtistAlbum> albums);

        void showError();

        void hideLoading();
    }

    interface Presenter {

        void loadAlbums();

        void toggleFavorite(IOnlinePlayList playList);
    }
}
