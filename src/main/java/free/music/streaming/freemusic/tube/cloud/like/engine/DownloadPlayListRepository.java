/*
 * Implements LikeEngine for Music against the local database, using the playlist whose type is
 * DOWNLOAD as the download list. Reads and writes go through DataStoreManager sessions, and
 * getAllLiked also records that playlist's playing-list id in a static field.
 * addToDownloadPlayList saves the music and links it to that playlist, unless wifi-only blocks it
 * or the music is already linked.
 */
package free.music.streaming.freemusic.tube.cloud.like.engine;

import com.android.business.video.StreamMetaData;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;

import java.util.List;

public class DownloadPlayListRepository implements LikeEngine<Music> {
    /**
     * Set as a side effect of getAllLiked() and null until that query has emitted.
     */
    public static String downloadPlayListId;

    @Override
    public rx.Observable<Music> update(Music music) {
        // Unlike the other writers here, this one asks for getClearedSession(true).
        return DataStoreManager
                .getInstance()
                .getClearedSession(true)
                .getMusicDao()
                .rx()
                .update(music);
    }

    @Override
    public rx.Observable<List<Music>> getAllLiked() {
        return DataStoreManager.getInstance()
                .getSession()
                .getPlayListDao()
                .queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .rx()
                .unique()
                .map(new rx.functions.Func1<PlayList, List<Music>>() {
                    @Override
                    public List<Music> call(PlayList downloadPlayList) {
                        downloadPlayListId = downloadPlayList.getPlayingListId();
                        return downloadPlayList.getMusics();
                    }
                });
    }

    @Override
    public rx.Observable<Boolean> addToDownloadPlayList(final Music music) {
        final DaoSession daoSession = DataStoreManager
                .getInstance()
                .getClearedSession(false);
        return daoSession.getPlayListDao()
                .queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .rx()
                .unique()
                .map(new rx.functions.Func1<PlayList, Boolean>() {
                    @Override
                    public Boolean call(PlayList downloadPlayList) {
                        int netType = NetworkUtils.getNetworkType(AppContext.getContext());
                        // Returns true without saving anything. DownloadManager repeats this same
                        // wifi-only and type-4 test to tell this case apart from a real insert, so
                        // a change here needs the same change there.
                        if (AppPrefs.isWifiDownloadOnly() && netType == 4)
                            return true;
                        else {
                            // saveMusic runs whether or not the item is already in the playlist.
                            MusicUtils.saveMusic(music);
                            // Membership is tested against the playlist's music list. A new
                            // PlayMusicTable row linking the playlist id and the music id is
                            // inserted synchronously inside the map.
                            if (!downloadPlayList.getMusics().contains(music)) {
                                PlayMusicTable playMusicTable = new PlayMusicTable(null, downloadPlayList.getPlayListId(), 0, System.currentTimeMillis(), music.getMusicId());
                                daoSession.getPlayMusicTableDao().insert(playMusicTable);
                                return true;
                            }
                            // false means the music was already listed, which the caller shows as
                            // the "already added" toast.
                            return false;
                        }
                    }
                });
    }

    @Override
    public rx.Observable<Music> clearStreamUrl(Music music) {
        // A null music, or one without stream metadata, returns rx.Observable.just(null) without touching the
        // database.
        if (music == null) {
            return rx.Observable.just((Music) null);
        }
        StreamMetaData streamMetaData = music.getStreamMetaData();
        if (streamMetaData == null) {
            return rx.Observable.just((Music) null);
        }
        // Only the url on the in-memory metadata is nulled before the music row is updated.
        streamMetaData.setUrl((String) null);
        return DataStoreManager
                .getInstance()
                .getClearedSession(false)
                .getMusicDao()
                .rx()
                .update(music);
    }

}
