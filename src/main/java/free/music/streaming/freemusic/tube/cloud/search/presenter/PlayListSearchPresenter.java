/*
 * Runs playlist searches for a PlayListView with the same shape as the music presenter: a
 * refresh-or-next-page flag, a network check, then PlayListSearchService on the io scheduler with
 * results on the main thread. Here the previous request is cancelled before any view update. An
 * empty refresh is reported with showProgress(true), the same call a failed refresh makes. A
 * selected playlist is passed to a PlayListCallback created on first use.
 */
package free.music.streaming.freemusic.tube.cloud.search.presenter;

import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListCallback;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListFavoriteHelper;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchPlayListContract;
import free.music.streaming.freemusic.tube.cloud.search.repository.PlayListSearchService;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimerUtils;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class PlayListSearchPresenter implements SearchPlayListContract.PlayListPresenter {

    private PlayListSearchService dataSource;
    private SearchPlayListContract.PlayListView view;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Created by getPlayListManager on the first selection; null until then.
     */
    private PlayListCallback playListManager;
    private Subscription subscription;

    public PlayListSearchPresenter(PlayListSearchService dataSource, SearchPlayListContract.PlayListView view) {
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
    public void showResult(boolean refresh, String keyword) {
        // Cancellation comes first, so even an offline call drops a pending request.
        TimerUtils.unsubscribeQuietly(subscription);
        if (refresh) {
            // A refresh turns the refreshing indicator on and hides load-more and progress; a page
            // request leaves the view as it is.
            view.setRefreshing(true);
            view.showLoadMore(false);
            view.showProgress(false);
        }

        // Offline: progress is shown, refreshing stops, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            view.showProgress(true);
            view.setRefreshing(false);
            return;
        }
        subscription = dataSource.searchPlayLists(refresh, keyword).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<IPlayList>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
                // A failed refresh shows progress; a failed page calls showLoadEnd.
                if (refresh) {
                    view.showProgress(true);
                } else {
                    view.showLoadEnd();
                }
            }

            @Override
            public void onNext(List<IPlayList> iPlayLists) {
                view.setRefreshing(false);
                // An empty refresh is shown the same way as a failure; an empty page calls
                // hideRefreshing.
                if (CollectionUtils.isNullOrEmpty(iPlayLists)) {
                    if (refresh) {
                        view.showProgress(true);
                    } else {
                        view.hideRefreshing();
                    }
                    return;
                }

                // A non-empty refresh goes to appendPlayLists; a page goes to showPlayLists
                // followed by showRefreshing.
                if (refresh) {
                    view.appendPlayLists(iPlayLists);
                } else {
                    view.showPlayLists(iPlayLists);
                    view.showRefreshing();
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void onPlayListSelected(IOnlinePlayList list) {
        // The same helper instance handles this and every later selection.
        getPlayListManager().onChanged(list);
    }

    private PlayListCallback getPlayListManager() {
        if (playListManager == null) {
            playListManager = new PlayListFavoriteHelper();
        }
        return playListManager;
    }
}
