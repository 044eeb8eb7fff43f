/*
 * Loads the songs of a playlist stored on the device. DOWNLOAD playlists come from the like
 * repository. Every other type reads PlayMusicTable rows on an IO thread, maps them to their Music
 * entities and delivers them on the Android main thread. Rows whose Music no longer exists are
 * deleted as they are found, and each returned song is tagged with this source's playing-list id.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.like.repository.LikeRepository;
import free.music.streaming.freemusic.tube.cloud.like.repository.LikeSource;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LocalPlayListSource extends AbstractMusicLoader<PlayList> {

    private String playingListId;
    private LikeSource<Music> downloadSource;

    public LocalPlayListSource(PlayList playList) {
        super(playList);
        // Attaches the shared DAO session to the entity so that its related data can be resolved
        // through it.
        this.playList.__setDaoSession(DataStoreManager.getInstance().getSession());
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public rx.Observable<List<Music>> loadMusic() {
        if (playList == null) {
            return rx.Observable.just((List<Music>) null);
        }

        final PlayMusicTableDao dao = DataStoreManager.getInstance().getSession().getPlayMusicTableDao();
        // Download playlists skip the table query and call queryLiked(true) on a lazily created
        // LikeRepository.
        if (playList.getLocalPlayListType() == LocalPlayListType.DOWNLOAD) {
            return getDownloadSource().queryLiked(true);
        }
        QueryBuilder<PlayMusicTable> qb;
        // Recent plays sort by order, then creation time, both descending. Other playlists sort by
        // ascending order, with ties broken by descending id.
        if (playList.getLocalPlayListType() == LocalPlayListType.RECENT_PLAY) {
            qb = dao.queryBuilder().where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                    .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder, PlayMusicTableDao.Properties.PlayMusicCreateTime);
        } else {
            qb = dao.queryBuilder().where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()))
                    .orderAsc(PlayMusicTableDao.Properties.PlayMusicOrder).orderDesc(PlayMusicTableDao.Properties.PlayMusicId);
        }
        return qb.rx().list().map(new rx.functions.Func1<List<PlayMusicTable>, List<Music>>() {
            @Override
            public List<Music> call(List<PlayMusicTable> table) {
                // An empty or missing result emits null, not an empty list.
                if (table == null || table.size() <= 0)
                    return null;
                ArrayList<Music> musics = new ArrayList<>();
                for (PlayMusicTable temp : table) {
                    Music music = temp.getMusic();
                    if (music == null) {
                        // A row whose song is gone is removed from the table during the read
                        // itself.
                        dao.delete(temp);
                    } else {
                        music.setPlayingListId(getPlayListId());
                        musics.add(music);
                    }
                }
                // The batch is also appended to the inherited musicList, so each load adds to what
                // that list already holds.
                musicList.addAll(musics);
                return musics;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        loaded = false;
                    }
                });
    }

    @Override
    public String getPlayListId() {
        // Read once from the entity and cached, so later calls return the first value.
        if (playingListId == null) {
            playingListId = playList.getPlayingListId();
        }
        return playingListId;
    }

    private LikeSource<Music> getDownloadSource() {
        if (downloadSource == null) {
            downloadSource = new LikeRepository();
        }
        return downloadSource;
    }
}
