/*
 * Runs music searches for a MusicView. showResult either refreshes, meaning the first page, or
 * loads the next page; it checks the network, queries MusicSearchService on the io scheduler and
 * reports back on the main thread. The refresh flag, captured by the callbacks, decides which view
 * methods signal errors, empty results and data. Each request replaces the previous one in the
 * subscription field and is also added to a composite that onCancel clears.
 */
package free.music.streaming.freemusic.tube.cloud.search.presenter;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchMusicContract;
import free.music.streaming.freemusic.tube.cloud.search.repository.MusicSearchService;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimerUtils;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class MusicSearchPresenter implements SearchMusicContract.MusicPresenter {

    private MusicSearchService dataSource;
    private SearchMusicContract.MusicView view;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private Subscription subscription;

    public MusicSearchPresenter(MusicSearchService dataSource, SearchMusicContract.MusicView view) {
        this.dataSource = dataSource;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onCancel() {
        subscriptions.clear();
    }

    @Override
    public void showResult(boolean isRefresh, String keyword) {
        if (isRefresh) {
            // For a refresh, the loading spinner is shown and the no-songs and no-network layouts
            // are hidden before anything else.
            view.showLoadMore(true);
            view.setRefreshing(false);
            view.showProgress(false);
        }

        // Offline, for pages as well as refreshes: the no-network layout is shown, the spinner
        // hidden, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            view.showProgress(true);
            view.showLoadMore(false);
            return;
        }
        // The earlier request goes to unsubscribeQuietly first, so a slow older response should
        // not reach the view after a newer search has started.
        TimerUtils.unsubscribeQuietly(subscription);
        subscription = dataSource.searchMusic(isRefresh, keyword).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Music>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadMore(false);
                // A failed refresh shows the no-network layout; a failed page puts the load-more
                // footer into its failed state.
                if (isRefresh) {
                    view.showProgress(true);
                } else {
                    view.showRefreshing();
                }
            }

            @Override
            public void onNext(List<Music> musicList) {
                view.showLoadMore(false);
                // An empty refresh shows the no-songs layout; an empty later page ends paging.
                if (CollectionUtils.isNullOrEmpty(musicList)) {
                    if (isRefresh) {
                        view.setRefreshing(true);
                    } else {
                        view.showEmpty();
                    }
                    return;
                }

                // Example: showResult(true, k) returning 20 songs replaces the list through
                // appendMusics; a following showResult(false, k) returning 20 more appends them
                // through showMusics and then completes the load-more.
                if (isRefresh) {
                    view.appendMusics(musicList);
                } else {
                    view.showMusics(musicList);
                    view.hideRefreshing();
                }
            }
        });
        subscriptions.add(subscription);

    }
}
