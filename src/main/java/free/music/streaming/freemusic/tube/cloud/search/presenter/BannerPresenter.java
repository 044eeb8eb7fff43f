/*
 * Loads banner songs in two chained requests: getBannerUIType, then getBannerMusic for the first
 * BannerType it returns, passing the songs to the TopSongsView. Both requests run on the io
 * scheduler and deliver on the Android main thread. Every subscription goes into one
 * CompositeSubscription, which onCancel clears to stop pending work.
 */
package free.music.streaming.freemusic.tube.cloud.search.presenter;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.BannerType;
import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchTopSongsContract;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;

import rx.Subscription;

import java.util.List;

public class BannerPresenter implements SearchTopSongsContract.TopSongsPresenter {

    private free.music.streaming.freemusic.tube.cloud.search.repository.BannerSearchService dataSource;
    private SearchTopSongsContract.TopSongsView view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public BannerPresenter(SearchTopSongsContract.TopSongsView view, free.music.streaming.freemusic.tube.cloud.search.repository.BannerSearchService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        // The presenter registers itself with the view, so constructing it is all the wiring
        // needed.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // start only triggers the first request of the chain.
        loadTopSongs();
    }

    @Override
    public void onCancel() {
        // clear unsubscribes everything added so far but leaves the composite usable, so start can
        // run again afterwards.
        subscriptions.clear();
    }

    @Override
    public void loadTopSongs() {
        Subscription subscription = dataSource.getBannerUIType().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BannerUIType>(){
                    @Override
                    public void onNext(BannerUIType bannerUIType) {
                        super.onNext(bannerUIType);
                        // A null result or an empty banner list ends the chain and nothing is
                        // shown.
                        if (bannerUIType == null || CollectionUtils.isNullOrEmpty(bannerUIType.getBannerTypes())) {
                            return;
                        }
                        // Only the first banner type is used; any others are ignored.
                        BannerType bannerType = (BannerType) bannerUIType.getBannerTypes().get(0);
                        if (bannerType == null) {
                            return;
                        }
                        loadBannerMusic(bannerType);
                    }
                });

        subscriptions.add(subscription);
    }

    private void loadBannerMusic(BannerType id) {
        Subscription subscription = dataSource.getBannerMusic(id)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<Music>>(){
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        // The update is skipped when there is no view or no songs.
                        if (view == null || CollectionUtils.isNullOrEmpty(musics)) {
                            return;
                        }
                        view.showTopSongs(musics);
                    }
                });

        subscriptions.add(subscription);
    }
}
