/*
 * Builds the multi-type item lists for the playlist library screens from the greenDAO playlist
 * tables. getOnlineItems puts system playlists and an add row at the top level, then an expandable
 * custom section with possible placeholder rows, then an expandable online section. getLocalItems,
 * getCustomItems and getFavoriteItems build smaller variants. Placeholder rows are TypedItem
 * instances with negative codes, and the same code is used for the same kind of row across
 * methods. Every method except getLocalItems queries synchronously when it is called and only
 * wraps the finished list in an Observable.
 */
package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.data.ExpandableItem;
import free.music.streaming.freemusic.tube.cloud.data.TypedItem;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;
import rx.functions.Func1;

public class PlayListLibrary implements MultiItemDataSource {

    @Override
    public Observable<List<MultiItemEntity>> getOnlineItems() {
        List<MultiItemEntity> items = new ArrayList<>();
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        PlayListDao playListDao = daoSession.getPlayListDao();
        OnlinePlayListDao onlinePlayListDao = daoSession.getOnlinePlayListDao();
        // Takes every local list except download lists, ordered by PlayListOrder and then type,
        // with the newest first among ties.
        List<PlayList> natives = playListDao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.notEq(LocalPlayListType.DOWNLOAD.ordinal()))
                .orderAsc(PlayListDao.Properties.PlayListOrder, PlayListDao.Properties.LocalPlayListType)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .list();
        // YouTube-imported online lists go into the custom section, not the online one.
        List<OnlinePlayList> linked = onlinePlayListDao.queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlinePlayListType.eq(OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                .list();
        // With downloads enabled, the first download row returned is moved to the front of natives
        // and any further download rows are deleted from the database; for example, three download
        // rows keep one and delete two.
        if (AppPrefs.isDownloadEnabled()) {
            List<PlayList> queried = playListDao.queryBuilder()
                    .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                    .list();
            if (queried != null && queried.size() > 0) {
                PlayList downloadItem = queried.get(0);
                // Putting it at the front means the system-playlist loop below meets it first.
                natives.add(0, downloadItem);
                queried.remove(downloadItem);
                if (queried.size() > 0) {
                    playListDao.deleteInTx(queried);
                }
            }
        }

        ArrayList<PlayList> queried = new ArrayList<>();
        // System playlists go straight to the top level in query order, and they are then removed
        // from natives so the custom section does not repeat them.
        for (PlayList nativeList : natives) {
            if (nativeList.isSystemPlayList()) {
                queried.add(nativeList);
                items.add(nativeList);
            }
        }
        if (queried.size() > 0) {
            natives.removeAll(queried);
        }

        TypedItem addLayout = new TypedItem(-4);
        // With downloads enabled, the add row is inserted at position 1; otherwise it goes at the
        // top.
        items.add(AppPrefs.isDownloadEnabled() ? 1 : 0, addLayout);

        // Children of the custom section are the remaining local lists followed by the imported
        // lists.
        List<MultiItemEntity> sub = new ArrayList<>(natives);
        if (linked != null && linked.size() > 0) {
            sub.addAll(linked);
        }

        // index counts the placeholder rows placed ahead of real lists in the section; when the
        // section has no lists, the placeholder row alone counts 1.
        int index = 0;
        if (sub.size() <= 0) {
            TypedItem emptyItem = new TypedItem(-1);
            sub.add(emptyItem);
            index += 1;
        }

        boolean importSuccess = PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", false);
        if (!importSuccess && !PreferenceUtils.getBoolean("PREFS_KEY_YOUTUBE_IMPORT_LIBRARY_CLOSE", false)) {
            // Offer the YouTube import entry until an import succeeded or it was closed
            TypedItem importItem = new TypedItem(-3);
            // The import row goes first in the section; for example, with no lists and no import
            // done the section is [import, empty] with index 2, and with two lists it is [import,
            // list, list] with index 1.
            sub.add(0, importItem);
            index += 1;
        }

        ExpandableItem customHeader = new ExpandableItem(R.string.play_list_custom_title);
        customHeader.index = index;
        customHeader.setSubItems(sub);
        items.add(customHeader);

        // Takes online lists other than imports, ordered by PlayListOrder with the newest first
        // among ties.
        List<OnlinePlayList> onlineLists = onlinePlayListDao.queryBuilder()
                .where(OnlinePlayListDao.Properties.OnlinePlayListType.notEq(OnlinePlayListType.YOUTUBE_IMPORT.ordinal()))
                .orderAsc(OnlinePlayListDao.Properties.PlayListOrder)
                .orderDesc(OnlinePlayListDao.Properties.CreateTime)
                .list();

        // The online header is added only when such lists exist, and it gets no empty placeholder.
        if (onlineLists != null && onlineLists.size() > 0) {
            ExpandableItem onlineHeader = new ExpandableItem(R.string
                    .play_list_online_title);
            onlineHeader.setSubItems(new ArrayList<>(onlineLists));
            items.add(onlineHeader);
        }

        return Observable.just(items);
    }

    @Override
    public Observable<List<MultiItemEntity>> getLocalItems() {
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        PlayListDao playListDao = daoSession.getPlayListDao();
        // Takes custom and favorite local lists through greenDAO's rx query, so the query runs on
        // subscription rather than at call time.
        return playListDao.queryBuilder()
                .orderAsc(PlayListDao.Properties.PlayListOrder, PlayListDao.Properties.LocalPlayListType)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .whereOr(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal()),
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
                .rx()
                .list()
                .map(new Func1<List<PlayList>, List<PlayList>>() {
                    @Override
                    public List<PlayList> call(List<PlayList> playLists) {
                        return filterNull(playLists);
                    }

                    public List<PlayList> filterNull(List<PlayList> playLists) {
                        // A null result becomes an empty list so the next step always gets a list.
                        return playLists == null ? new ArrayList<PlayList>() : playLists;
                    }
                })
                .map(new Func1<List<PlayList>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> call(List<PlayList> playLists) {
                        return toItems(playLists);
                    }

                    public List<MultiItemEntity> toItems(List<PlayList> playLists) {
                        ArrayList<MultiItemEntity> items = new ArrayList<>();
                        // The placeholder row always comes first, even when lists follow; for
                        // example, two lists give three rows.
                        TypedItem empty = new TypedItem(-1);
                        items.add(0, empty);
                        if (playLists != null && playLists.size() > 0) {
                            items.addAll(playLists);
                        }
                        return items;
                    }
                });
    }

    @Override
    public Observable<List<MultiItemEntity>> getCustomItems() {
        List<MultiItemEntity> items = new ArrayList<>();
        // Only the first download row is shown; unlike getOnlineItems, this method leaves any
        // extra download rows in the database.
        if (AppPrefs.isDownloadEnabled()) {
            DaoSession daoSession = DataStoreManager.getInstance().getSession();
            PlayListDao playListDao = daoSession.getPlayListDao();
            List<PlayList> queried = playListDao.queryBuilder()
                    .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                    .list();
            if (queried != null && queried.size() > 0) {
                items.add(queried.get(0));
            }
        }
        TypedItem addLayout = new TypedItem(-4);
        items.add(addLayout);

        return Observable.just(items);
    }

    @Override
    public Observable<List<MultiItemEntity>> getFavoriteItems() {
        List<MultiItemEntity> items = new ArrayList<>();
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        PlayListDao playListDao = daoSession.getPlayListDao();
        QueryBuilder<PlayList> queryBuilder = playListDao.queryBuilder();
        // With downloads disabled, download lists are excluded; with downloads enabled, every
        // local list is queried.
        if (!AppPrefs.isDownloadEnabled()) {
            queryBuilder.where(PlayListDao.Properties
                    .LocalPlayListType.notEq(LocalPlayListType.DOWNLOAD.ordinal()));
        }
        List<PlayList> natives = queryBuilder
                .orderAsc(PlayListDao.Properties.PlayListOrder, PlayListDao.Properties.LocalPlayListType)
                .orderDesc(PlayListDao.Properties.CreateTime)
                .list();
        ArrayList<PlayList> queried = new ArrayList<>();
        // System playlists go to the top level and are later removed from the custom section.
        for (PlayList nativeList : natives) {
            if (nativeList.isSystemPlayList()) {
                queried.add(nativeList);
                items.add(nativeList);
            }
        }
        // Top-level order is system lists, then the add row, then a spacer row, then the custom
        // section.
        TypedItem addLayout = new TypedItem(-4);
        items.add(addLayout);

        if (queried.size() > 0) {
            natives.removeAll(queried);
        }
        TypedItem space = new TypedItem(-5);
        items.add(space);
        List<MultiItemEntity> sub = new ArrayList<>(natives);
        // As in getOnlineItems, index counts leading placeholders, but this section has only the
        // empty row and no import row.
        int index = 0;
        if (sub.size() <= 0) {
            TypedItem emptyItem = new TypedItem(-1);
            sub.add(emptyItem);
            index += 1;
        }

        ExpandableItem customHeader = new ExpandableItem(R.string.play_list_custom_title);
        customHeader.index = index;
        customHeader.setSubItems(sub);
        items.add(customHeader);

        return Observable.just(items);
    }
}
