/*
 * Keeps playlists and music in a greenDAO database and holds in-memory caches of online playlists
 * and favorite songs. Construction opens the database and leaves exactly one playlist row for each
 * of the favorite, recent-play and download types. It then starts two background loads that fill
 * the caches on the main thread. The contains, add and remove methods read and change only these
 * caches, not the database. refreshFavorites reruns the favorite load, which delivers through an
 * EventSubscriber tagged MUSIC_FAVORITE_EVENT and calls the notification controller's update when
 * it finishes.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import android.content.Context;

import com.android.business.subscriber.ApiSubscriber;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoMaster;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationManagerHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于数据库的DataStore：数据持久化
 */

public class DbDataStore implements SessionDataStore{
    /**
     * Created in init; getDaoMaster rebuilds it only if it is still null.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Context context;
    private String dbName;

    /**
     * Filled only when init inserts a missing default list; ids of lists that already existed are
     * not recorded here.
     */
    private Map<LocalPlayListType,Long> playListIds;
    /**
     * Filled asynchronously by loadOnlinePlayLists, so it can be empty until that query delivers.
     */
    private ArrayList<IOnlinePlayList> onlinePlayLists;
    /**
     * Filled asynchronously by loadFavoriteMusics and replaced as a whole on each load.
     */
    private ArrayList<Music> favoriteMusics;

    public DbDataStore(Context context,String dbName) {
        this.context = context;
        this.dbName = dbName;

        this.onlinePlayLists = new ArrayList<>();
        this.favoriteMusics = new ArrayList<>();
        this.playListIds = new HashMap<>();

        // init runs after the collections exist, because it writes to playListIds and starts loads
        // that fill the two lists.
        init();
    }

    public void init(){
        // Opens or creates the database file named dbName over a writable connection.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName);
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();

        PlayListDao dao = daoSession.getPlayListDao();
        // One timestamp serves as both the created and the updated time for every default list
        // made in this call.
        long timeStamp = System.currentTimeMillis();
        // init favorite list
        List<PlayList> favorite = dao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
                .list();
        // If no favorite row exists, one is inserted with a null id. greenDAO assigns the id on
        // insert, and getPlayListId then returns it for recording.
        if(favorite == null || favorite.size() <= 0){
            PlayList list = new PlayList(null, "", timeStamp, timeStamp, "",
                    LocalPlayListType.FAVORITE, 0L);
            dao.insert(list);
            playListIds.put(LocalPlayListType.FAVORITE,list.getPlayListId());
        } else {
            // With duplicates, the first row returned is kept and the rest are deleted in one
            // transaction. For example, three rows leave one.
            if(favorite.size() > 1){
                favorite.remove(0);
                dao.deleteInTx(favorite);
            }
        }

        // init recent list
        List<PlayList> recent = dao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal()))
                .list();
        // The recent-play list follows the same create-or-trim pattern.
        if(recent == null || recent.size() <= 0){
            PlayList list = new PlayList(null, "", timeStamp, timeStamp, "",
                    LocalPlayListType.RECENT_PLAY, 0L);
            dao.insert(list);
            playListIds.put(LocalPlayListType.RECENT_PLAY,list.getPlayListId());
        } else {
            if(recent.size() > 1){
                recent.remove(0);
                dao.deleteInTx(recent);
            }
        }

        // init download list
        List<PlayList> download = dao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .list();
        // The download list follows the same pattern; CUSTOM gets no default row.
        if(download == null || download.size() <= 0){
            PlayList list = new PlayList(null, "", timeStamp, timeStamp, "",
                    LocalPlayListType.DOWNLOAD, 0L);
            dao.insert(list);
            playListIds.put(LocalPlayListType.DOWNLOAD,list.getPlayListId());
        } else {
            if(download.size() > 1){
                download.remove(0);
                dao.deleteInTx(download);
            }
        }

        // Both loads are asynchronous, so the caches can still be empty when the constructor
        // returns.
        loadOnlinePlayLists();
        loadFavoriteMusics();
    }

    private void loadOnlinePlayLists(){
        // Cleared on the calling thread before the query starts, so the results are added to an
        // empty cache.
        onlinePlayLists.clear();
        daoSession.getOnlinePlayListDao().queryBuilder()
                .rx()
                .list()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<OnlinePlayList>>(){
                    @Override
                    public void onNext(List<OnlinePlayList> lists) {
                        super.onNext(lists);
                        // A null or empty result leaves the cache empty.
                        if(lists != null && lists.size() > 0)
                            onlinePlayLists.addAll(lists);
                    }
                });
    }

    private void loadFavoriteMusics(){
        // The cache is cleared here and again in onNext, so a second load replaces the first
        // instead of appending to it.
        favoriteMusics.clear();

        // unique() expects a single favorite row; init keeps exactly one by deleting any extras.
        daoSession.getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
                .rx()
                .unique()
                .map(new rx.functions.Func1<PlayList, List<Music>>() {
                    @Override
                    public List<Music> call(PlayList playList) {
                        // The songs are fetched inside map, which runs on the io scheduler chosen
                        // by subscribeOn, so this database access stays off the main thread.
                        return playList.getMusics();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<List<Music>>("MUSIC_FAVORITE_EVENT"){
                    @Override
                    public void onNext(List<Music> musics) {
                        super.onNext(musics);
                        // The list is replaced rather than appended to, on the main thread where
                        // observeOn delivers it.
                        favoriteMusics.clear();
                        if(musics != null && musics.size() > 0)
                            favoriteMusics.addAll(musics);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs after onNext, so any read of the cache during this update sees the
                        // new list.
                        NotificationManagerHolder.getController().update();
                    }
                });
    }

    @Override
    public DaoSession getSession() {
        // Makes a new session only if init did not assign one.
        if(daoSession == null)
            daoSession = getDaoMaster().newSession();
        return daoSession;
    }

    public DaoMaster getDaoMaster(){
        if(daoMaster == null){
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName);
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    @Override
    public boolean containsOnlinePlayList(IOnlinePlayList playList) {
        // Membership uses the elements' equals; a null playlist is reported as absent.
        return playList != null && onlinePlayLists.contains(playList);
    }

    @Override
    public void addOnlinePlayList(IOnlinePlayList playList) {
        // Skips entries already present by equals; only the in-memory list changes and nothing is
        // written to the database.
        if(!onlinePlayLists.contains(playList))
            onlinePlayLists.add(playList);
    }

    @Override
    public void removeOnlinePlayList(IOnlinePlayList playList) {
        // remove(Object) drops only the first equal element.
        if(onlinePlayLists.contains(playList))
            onlinePlayLists.remove(playList);
    }

    @Override
    public void addOnlinePlayLists(Collection<? extends IOnlinePlayList> playLists) {
        // Unlike addOnlinePlayList, this adds without checking, so a playlist already present is
        // stored twice.
        onlinePlayLists.addAll(playLists);
    }

    @Override
    public boolean containsMusic(Music music) {
        return music != null && favoriteMusics.contains(music);
    }

    @Override
    public void addMusic(Music music) {
        // Skips a song already present by equals; the database is untouched.
        if(!favoriteMusics.contains(music))
            favoriteMusics.add(music);
    }

    @Override
    public void addMusics(Collection<Music> musics) {
        // Appends every item, including songs already cached.
        favoriteMusics.addAll(musics);
    }

    @Override
    public void removeMusic(Music music) {
        if(favoriteMusics.contains(music))
            favoriteMusics.remove(music);
    }

    @Override
    public void refreshFavorites() {
        // Reloads from the database, which discards any cache additions or removals made since the
        // last load.
        loadFavoriteMusics();
    }
}
