package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.loader.ArtistSongsSource;
import free.music.streaming.freemusic.tube.cloud.play.PlayerManager;

import java.util.List;

/**
 * Pages through an artist's songs and plays the loaded list from the song the user picked.
 */
public class ArtistSongPresenter implements ArtistSongContract.Presenter {
    private final ArtistSongContract.View2 view;
    private final ArtistSongsSource source;
    private final PlayerManager player = PlayerManager.getInstance();

    public ArtistSongPresenter(ArtistSongContract.View2 view, OnlineArtist artist) {
        this.view = view;
        this.source = new ArtistSongsSource(artist);
        view.setPresenter(this);
    }

    @Override
    public void loadMore() {
        if (!source.isLoaded()) {
            view.showSongs(null);
            return;
        }
        source.loadMusic().subscribe(new ApiSubscriber<List<Music>>() {
            @Override
            public void onNext(List<Music> musics) {
                super.onNext(musics);
                view.showSongs(musics);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError();
                view.hideLoading();
            }
        });
    }

    @Override
    public void onSongsChanged(int position, List<Music> musics) {
        player.play(source, musics, position);
    }
}
