/*
 * Declares the operations to check, add and remove saved online playlists and favorite music, plus
 * refreshFavorites to reload the favorite list.
 */
package free.music.streaming.freemusic.tube.cloud.dao;

import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;

import java.util.Collection;

public interface DataStore {

    // IOnlinePlayList
    boolean containsOnlinePlayList(IOnlinePlayList playList);

    void addOnlinePlayList(IOnlinePlayList playList);

    void removeOnlinePlayList(IOnlinePlayList playList);

    /**
     * Bulk adds take whole collections; each implementation decides whether entries already
     * present are skipped.
     */
    void addOnlinePlayLists(Collection<? extends IOnlinePlayList> playLists);

    // Favorite Music
    boolean containsMusic(Music music);

    void addMusic(Music music);

    void addMusics(Collection<Music> musics);

    void removeMusic(Music music);

    void refreshFavorites();
}
