package free.music.streaming.freemusic.tube.cloud.main.playlist;

import android.content.Context;

import com.android.business.net.model.ApiResponse;
import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;
import free.music.streaming.freemusic.tube.cloud.data.GenresFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.event.OnlineGenresResult;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.network.MusicApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the home feed: the server's sections, with the genres page in place of the "Genres"
 * section and the banner row third, where the view's refresh turns its pages. The sections and
 * genres are also posted as an OnlineGenresResult.
 */
public class HomePresenter implements HomeContract.Presenter {
    private final Context context;
    private final HomeContract.HomeView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription refreshSubscription;

    public HomePresenter(Context context, HomeContract.HomeView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void load() {
        MusicApiService api = ApiFactory.getRootCachedApi(context);
        subscriptions.add(Observable.zip(
                api.getMusicList(3, Locale.getDefault().getLanguage()),
                api.getBannerUIType().onErrorReturn(e -> null),
                api.getGenresFirst(0, 1, 20).onErrorReturn(e -> null),
                this::buildItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> items) {
                        super.onNext(items);
                        if (items.isEmpty()) {
                            view.showError("");
                        } else {
                            view.showItems(items);
                            startRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError("");
                    }
                }));
    }

    private List<MultiItemEntity> buildItems(ApiResponse<List<OnlineFirstType>> response, BannerUIType banner,
                                             GenresFirstType genres) {
        List<MultiItemEntity> items = new ArrayList<>();
        List<OnlineFirstType> types = response == null ? null : response.getData();
        if (types == null) {
            return items;
        }
        boolean hasGenres = genres != null && genres.getGenres() != null && !genres.getGenres().isEmpty();
        for (OnlineFirstType type : types) {
            if (!"Genres".equals(type.getPrimaryTitle())) {
                items.add(type);
            } else if (hasGenres) {
                items.add(genres);
            }
        }
        if (banner != null && banner.getBanners() != null && !banner.getBanners().isEmpty()) {
            items.add(Math.min(2, items.size()), banner);
        }
        EventBusHelper.getInstance().post(new OnlineGenresResult(types, genres));
        return items;
    }

    @Override
    public void destroy() {
        stopRefresh();
        subscriptions.clear();
    }

    @Override
    public void startRefresh() {
        if (refreshSubscription == null || refreshSubscription.isUnsubscribed()) {
            refreshSubscription = Observable.interval(5, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(tick -> view.refresh());
        }
    }

    @Override
    public void stopRefresh() {
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
    }
}
