/*
 * Toggles an online playlist in the favorites table. onChanged checks the in-memory
 * DataStoreManager set and chooses between removal and addition. Each path queries the database
 * for rows with the same address and type, then inserts or deletes there. On the main thread it
 * mirrors the change into DataStoreManager, posts PLAY_LIST_FAVORITE_EVENT and shows a toast.
 * Nothing past the database step runs when the query finds nothing to change.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayListDao;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlayListFavoriteHelper implements PlayListCallback {

    /**
     * Taken once, when the helper is built, from the session returned by getClearedSession(false).
     */
    protected OnlinePlayListDao onlinePlayListDao = DataStoreManager.getInstance().getClearedSession(false).getOnlinePlayListDao();

    @Override
    public void onChanged(IOnlinePlayList playList) {
        if (playList == null) {
            return;
        }
        // The choice rests on the in-memory set, while the database query decides whether anything
        // actually changes; if the two disagree, the toggle ends with no effect.
        if (DataStoreManager.getInstance().containsOnlinePlayList(playList)) {
            removeFavorite(playList);
        } else {
            addFavorite(playList);
        }
    }

    private void addFavorite(IOnlinePlayList playList) {
        // Rows match on the address and on the ordinal of the playlist type. The query and the map
        // run on the io scheduler, and onNext runs on the main thread, where the toast and the
        // in-memory update happen.
        onlinePlayListDao.queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlineAddress.eq(playList.getOnlineAddress()),
                        OnlinePlayListDao.Properties.OnlinePlayListType.eq(playList.getOnlinePlayListType().ordinal()))
                .rx().list()
                .map(new Func1<List<OnlinePlayList>, Boolean>() {
                    @Override
                    public Boolean call(List<OnlinePlayList> list) {
                        // An existing row makes the add a no-op reported as FALSE.
                        if (list != null && list.size() > 0) {
                            return Boolean.FALSE;
                        }
                        // A zero music count is stored as -1; other counts go in unchanged.
                        int index = playList.getMusicCount();
                        final String coverPath = playList.getDisPlayCover();
                        // Creation and update times both take the current time, and a null or
                        // empty cover becomes the empty string.
                        OnlinePlayList onlinePlayList = new OnlinePlayList(null, playList.getDisPlayName(),
                                System.currentTimeMillis(), System.currentTimeMillis(),
                                TextUtils.isEmpty(coverPath) ? "" : coverPath,
                                playList.getOnlinePlayListType(), 0L, playList.getOnlineAddress(), index == 0 ? -1 : index);
                        // The id that insert returns is written back onto the new entity.
                        onlinePlayList.setOnlinePlayListId(onlinePlayListDao.insert(onlinePlayList));
                        return Boolean.TRUE;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean value ) {
                        super.onNext(value);
                        if (value) {
                            DataStoreManager.getInstance().addOnlinePlayList(playList);
                            EventBusHelper.getInstance().post(new EventSubscriber<>("PLAY_LIST_FAVORITE_EVENT"));
                            Toast.makeText(AppContext.getContext(), R.string.common_added, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void removeFavorite(IOnlinePlayList playList) {
        // Matches on the same address and type ordinal as addFavorite, with the same thread split.
        onlinePlayListDao.queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlineAddress.eq(playList.getOnlineAddress()),
                        OnlinePlayListDao.Properties.OnlinePlayListType.eq(playList.getOnlinePlayListType().ordinal()))
                .rx().list()
                .map(new Func1<List<OnlinePlayList>, Boolean>() {
                    @Override
                    public Boolean call(List<OnlinePlayList> list) {
                        if (list != null && list.size() > 0) {
                            // Deletes every matching row in one transaction, so duplicates are
                            // removed together.
                            onlinePlayListDao.deleteInTx(list);
                            return Boolean.TRUE;
                        }
                        return Boolean.FALSE;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean value ) {
                        super.onNext(value);
                        if (value) {
                            DataStoreManager.getInstance().removeOnlinePlayList(playList);
                            // Posts an event built the same way as in addFavorite, so the event
                            // alone does not show whether the playlist was added or removed.
                            EventBusHelper.getInstance().post(new EventSubscriber<>("PLAY_LIST_FAVORITE_EVENT"));
                            Toast.makeText(AppContext.getContext(), R.string.common_removed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
