package free.music.streaming.freemusic.tube.cloud.search.presenter;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.BannerType;
import free.music.streaming.freemusic.tube.cloud.data.BannerUIType;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchTopSongsContract;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;

import g.m;

import java.util.List;

/**
 * Loads banner songs in two steps: first the banner layout, then the music for its first banner
 * type.
 */
public class BannerPresenter implements SearchTopSongsContract.TopSongsPresenter {

    private free.music.streaming.freemusic.tube.cloud.search.repository.BannerSearchService dataSource;
    private SearchTopSongsContract.TopSongsView view;
    private g.i.b_2 subscriptions;

    public BannerPresenter(SearchTopSongsContract.TopSongsView view, free.music.streaming.freemusic.tube.cloud.search.repository.BannerSearchService dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.subscriptions = new g.i.b_2();
        view.setPresenter(this);
    }

    /**
     * Loading starts as soon as the view starts the presenter.
     */
    @Override
    public void start() {
        loadTopSongs();
    }

    @Override
    public void onCancel() {
        subscriptions.c();
    }

    @Override
    public void loadTopSongs() {
        m subscription = dataSource.getBannerUIType().b(g.h.a_2.c())
                .a(g.a.b.a_2.a())
                .a(new ApiSubscriber<BannerUIType>(){
                    @Override
                    public void a(BannerUIType bannerUIType) {
                        super.a(bannerUIType);
                        // A null layout, or one with no banner types, ends the chain quietly and
                        // makes no music request.
                        if (bannerUIType == null || CollectionUtils.isNullOrEmpty(bannerUIType.getBannerTypes())) {
                            return;
                        }
                        // Only the first banner type is used. A null entry there stops the chain
                        // as well.
                        BannerType bannerType = (BannerType) bannerUIType.getBannerTypes().get(0);
                        if (bannerType == null) {
                            return;
                        }
                        loadBannerMusic(bannerType);
                    }
                });

        // The outer and nested subscriptions share one composite, so onCancel stops either step.
        subscriptions.a(subscription);
    }

    private void loadBannerMusic(BannerType id) {
        m subscription = dataSource.getBannerMusic(id)
                .b(g.h.a_2.c())
                .a(g.a.b.a_2.a())
                .a(new ApiSubscriber<List<Music>>(){
                    @Override
                    public void a(List<Music> musics) {
                        super.a(musics);
                        // A null view or an empty result shows nothing, so whatever is already
                        // displayed stays.
                        if (view == null || CollectionUtils.isNullOrEmpty(musics)) {
                            return;
                        }
                        view.showTopSongs(musics);
                    }
                });

        subscriptions.a(subscription);
    }
}
