/*
 * Stores local custom playlists in the greenDAO PlayList table: it lists CUSTOM lists in saved
 * order with the newest first among equal order values, saves a new order and deletes lists.
 * Listing and deleting return Observables that run on io and deliver on the main thread. saveOrder
 * starts its own work and returns nothing.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlayListRepository implements PlayListDataSource<PlayList> {

    @Override
    public Observable<List<PlayList>> getPlayLists() {
        // Only CUSTOM rows are queried, so favorite and download lists never appear here; the
        // query runs when subscribed.
        return DataStoreManager
                .getInstance()
                .getSession()
                .getPlayListDao()
                .queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal()))
                .orderAsc(PlayListDao.Properties.PlayListOrder)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .rx()
                .list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void saveOrder(List<PlayList> items) {
        // The chain is subscribed inside the method, so reordering begins at once on io.
        Observable.just(items)
                .map(new Func1<List<PlayList>, List<PlayList>>() {
                    @Override
                    public List<PlayList> call(List<PlayList> playLists) {
                        return reorder(playLists);
                    }

                    public List<PlayList> reorder(List<PlayList> items) {
                        // The list's current order is what gets saved; for example, [x, y] stores
                        // x as 0 and y as 1.
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setPlayListOrder(i);
                        }
                        // All rows are updated in one transaction, so they are saved together.
                        DataStoreManager.getInstance().getSession().getPlayListDao().updateInTx(items);

                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber());
    }

    @Override
    public Observable<Void> deletePlayLists(List<PlayList> items) {
        // Deletion itself is done by MusicUtils.deletePlayLists; this method only sets the
        // schedulers.
        return MusicUtils.deletePlayLists(items.toArray(new PlayList[items.size()]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
