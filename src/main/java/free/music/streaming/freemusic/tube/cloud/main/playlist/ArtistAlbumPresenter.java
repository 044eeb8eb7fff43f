package free.music.streaming.freemusic.tube.cloud.main.playlist;

import android.content.Context;

import com.android.business.net.model.ApiResponse;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistAlbum;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListFavoriteHelper;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through an artist's albums, 20 per page from page 1, and saves or removes an album in
 * the library.
 */
public class ArtistAlbumPresenter implements ArtistAlbumContract.Presenter {
    private final Context context;
    private final ArtistAlbumContract.View view;
    private final OnlineArtist artist;
    private final PlayListFavoriteHelper favoriteHelper = new PlayListFavoriteHelper();
    private int page = 1;

    public ArtistAlbumPresenter(Context context, ArtistAlbumContract.View view, OnlineArtist artist) {
        this.context = context;
        this.view = view;
        this.artist = artist;
        view.onPresenterReady(this);
    }

    @Override
    public void loadAlbums() {
        ApiFactory.getRootCachedApi(context).getSingerRecords(artist.getArtistId(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ApiResponse<ArrayList<OnlineArtistAlbum>>>() {
                    @Override
                    public void onNext(ApiResponse<ArrayList<OnlineArtistAlbum>> response) {
                        super.onNext(response);
                        ArrayList<OnlineArtistAlbum> albums = response == null ? null : response.getData();
                        if (albums != null && !albums.isEmpty()) {
                            page++;
                        }
                        view.showAlbums(albums);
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
    public void toggleFavorite(IOnlinePlayList playList) {
        favoriteHelper.onChanged(playList);
    }
}
