package free.music.streaming.freemusic.tube.cloud.main.playlist;

import android.content.Context;
import android.text.TextUtils;

import com.android.business.net.model.ApiResponse;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.data.ArtistSection;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistOrder;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtistOrderChild;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the artist index once, then filters it locally: an empty keyword shows every artist, any
 * other shows those whose name contains it.
 */
public class ArtistPresenter implements ArtistContract.Presenter {
    private final Context context;
    private final ArtistContract.View2 view;
    private final List<ArtistSection> sections = new ArrayList<>();
    private final ArrayList<String> indexKeys = new ArrayList<>();
    private boolean loading;

    public ArtistPresenter(Context context, ArtistContract.View2 view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void search(final String keyword) {
        if (!sections.isEmpty()) {
            show(keyword);
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        view.showLoading();
        ApiFactory.getRootCachedApi(context).getArtistOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ApiResponse<OnlineArtistOrder>>() {
                    @Override
                    public void onNext(ApiResponse<OnlineArtistOrder> response) {
                        super.onNext(response);
                        loading = false;
                        OnlineArtistOrder order = response == null ? null : response.getData();
                        if (order != null && order.getOrderArtist() != null) {
                            for (OnlineArtistOrderChild group : order.getOrderArtist()) {
                                indexKeys.add(group.getTitle());
                                for (OnlineArtist artist : group.getOnlineArtist()) {
                                    sections.add(new ArtistSection(group.getTitle(), artist));
                                }
                            }
                        }
                        show(keyword);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading = false;
                        view.showNetworkError();
                    }
                });
    }

    private void show(String keyword) {
        List<ArtistSection> shown = new ArrayList<>();
        for (ArtistSection section : sections) {
            if (TextUtils.isEmpty(keyword) || section.t.matchesName(keyword)) {
                shown.add(section);
            }
        }
        if (shown.isEmpty()) {
            view.showNoData();
        } else {
            view.showArtists(shown);
            view.onLoadComplete();
        }
    }

    @Override
    public ArrayList<String> getIndexKeys() {
        return indexKeys;
    }
}
