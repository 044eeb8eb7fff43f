package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;

import java.util.List;

/**
 * An artist's songs, loaded page by page.
 */
public interface ArtistSongContract {

    interface View2 {

        void showSongs(List<Music> musics);

        void showError();

        void hideLoading();

        void setPresenter(Presenter presenter);
    }

    interface Presenter {

        void loadMore();

        void onSongsChanged(int position, List<Music> musics);
    }
}
