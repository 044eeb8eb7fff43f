package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Library tab: the offline page shows the download and local lists, the online page every local
 * and saved online playlist. New custom playlists must have a name no custom playlist has yet.
 */
public class MainPlayListPresenter implements PlayListMenuContract.Presenter {
    private final PlayListMenuContract.View view;
    private final MultiItemDataSource library = new PlayListLibrary();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MainPlayListPresenter(PlayListMenuContract.View view) {
        this.view = view;
        view.onPresenterReady(this);
    }

    @Override
    public void onCancel() {
        subscriptions.clear();
    }

    @Override
    public void loadPlayLists(boolean offline) {
        subscriptions.add((offline ? library.getCustomItems() : library.getOnlineItems())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> items) {
                        super.onNext(items);
                        view.showItems(items);
                    }
                }));
    }

    @Override
    public void createPlayList(final String name) {
        subscriptions.add(Observable.fromCallable(() -> {
                    PlayListDao dao = DataStoreManager.getInstance().getSession().getPlayListDao();
                    if (dao.queryBuilder().where(PlayListDao.Properties.PlayListName.eq(name),
                            PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal())).count() > 0) {
                        return null;
                    }
                    long now = System.currentTimeMillis();
                    PlayList playList = new PlayList(null, name, now, now, "", LocalPlayListType.CUSTOM, 0L);
                    dao.insert(playList);
                    return playList;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PlayList>() {
                    @Override
                    public void onNext(PlayList playList) {
                        super.onNext(playList);
                        if (playList == null) {
                            view.showPlayListExists(name);
                        } else {
                            view.showPlayList(playList);
                        }
                    }
                }));
    }
}
