/*
 * A lazily created singleton that, once init has run, forwards every DataStore operation to a
 * DbDataStore over the database named music-db. It also hands out that store's DAO session,
 * cleared of cached entities unless the caller asks otherwise. Calls made before init, or after
 * init caught an exception, find the store field null.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;

import com.android.common.log.Logger;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;

import java.util.Collection;

public class DataStoreManager implements DataStore{
    private static DataStoreManager instance;

    private SessionDataStore store;

    private DataStoreManager() {}

    public void init(Context context){
        try {
            // Opening the store creates the database and its default playlists. A full disk raises
            // SQLiteFullException, which is logged and leaves store unset.
            store = new DbDataStore(context, "music-db");
        } catch (SQLiteFullException e) {
            Logger.log(DataStoreManager.class.getSimpleName(), e.toString());
        }
    }

    public static DataStoreManager getInstance(){
        // Double-checked locking: the second null test inside the lock stops two threads from each
        // building an instance.
        if(instance == null){
            synchronized (DataStoreManager.class){
                if(instance == null)
                    instance = new DataStoreManager();
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        // Clears by default, so callers get a session with no entities cached by earlier queries.
        return getClearedSession(true);
    }

    public DaoSession getClearedSession(boolean clear) {
        DaoSession session = store.getSession();
        // Passing false keeps the session cache, so entity objects that were already loaded are
        // reused.
        if(clear) session.clear();
        return session;
    }

    @Override
    public boolean containsOnlinePlayList(IOnlinePlayList playList) {
        return store.containsOnlinePlayList(playList);
    }

    @Override
    public void addOnlinePlayList(IOnlinePlayList playList) {
        store.addOnlinePlayList(playList);
    }

    @Override
    public void removeOnlinePlayList(IOnlinePlayList playList) {
        store.removeOnlinePlayList(playList);
    }

    @Override
    public void addOnlinePlayLists(Collection<? extends IOnlinePlayList> playLists) {
        store.addOnlinePlayLists(playLists);
    }

    @Override
    public boolean containsMusic(Music music) {
        return store.containsMusic(music);
    }

    @Override
    public void addMusic(Music music) {
        store.addMusic(music);
    }

    @Override
    public void addMusics(Collection<Music> musics) {
        store.addMusics(musics);
    }

    @Override
    public void removeMusic(Music music) {
        store.removeMusic(music);
    }

    @Override
    public void refreshFavorites() {
        store.refreshFavorites();
    }
}
