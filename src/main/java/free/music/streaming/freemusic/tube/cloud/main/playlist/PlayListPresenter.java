/*
 * Fixes the backend at construction and uses it for every call: PlayListRepository when custom is
 * true, otherwise OnlinePlayListDao directly. Both paths list, reorder and delete playlists. The
 * Observables they return do their work on the io scheduler and deliver on the main thread.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayListDao;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Manages the user's custom playlists (custom true, through PlayListRepository) or the saved
 * online playlists other than YouTube imports.
 */
@SuppressWarnings("unchecked")
public class PlayListPresenter implements PlayListContract.Presenter {
    private final boolean custom;
    /**
     * Created in both modes but used only when custom is true.
     */
    private final PlayListRepository repository = new PlayListRepository();

    public PlayListPresenter(boolean custom) {
        this.custom = custom;
    }

    /**
     * Gets the session again on each call instead of caching the DAO.
     */
    private OnlinePlayListDao onlineDao() {
        return DataStoreManager.getInstance().getSession().getOnlinePlayListDao();
    }

    @Override
    public Observable<List<IPlayList>> getPlayLists() {
        // A raw Observable lets both entity list types be returned as List<IPlayList>; the class
        // suppresses the unchecked warning this causes.
        Observable lists = custom ? repository.getPlayLists() : onlineDao().queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlinePlayListType.notEq(OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                .orderAsc(OnlinePlayListDao.Properties.PlayListOrder)
                .orderDesc(OnlinePlayListDao.Properties.CreateTime)
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return lists;
    }

    @Override
    public void saveOrder(List<IPlayList> items) {
        if (custom) {
            repository.saveOrder((List) items);
            return;
        }
        // Each item's position becomes its order, so [a, b, c] gets 0, 1, 2, saved in one
        // transaction on io; the chain is subscribed here, so saving starts at once and the caller
        // gets nothing back.
        Observable.just(items)
                .map(list -> {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setPlayListOrder(i);
                    }
                    // The raw cast requires that the items are OnlinePlayList entities.
                    onlineDao().updateInTx((List) list);
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber());
    }

    @Override
    public Observable<Void> deletePlayLists(List<IPlayList> items) {
        if (custom) {
            return repository.deletePlayLists((List) items);
        }
        // Building an OnlinePlayList array throws ArrayStoreException if any item is another type;
        // toList waits for every deletion emission, then a single null Void signals completion.
        return MusicUtils.deleteOnlinePlayLists(items.toArray(new OnlinePlayList[items.size()]))
                .toList()
                .map(deleted -> (Void) null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
