/*
 * Serves Music as a LikeSource, on top of the database and MusicDownloadManager. queryLiked either
 * reads downloaded rows from the Music table and tags each with the download playlist id, or
 * copies the manager's downloadables into a list with their selection cleared. updateAll and
 * updateMusic return lazy streams that, on subscription, remove each music's downloaded record and
 * delete its file. like removes the item from the download manager.
 */
package free.music.streaming.freemusic.tube.cloud.like.repository;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.MusicDao;
import free.music.streaming.freemusic.tube.cloud.data.Downloadable;
import free.music.streaming.freemusic.tube.cloud.like.engine.DownloadPlayListRepository;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;

import rx.functions.Func1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LikeRepository implements LikeSource {

    public LikeRepository() {
    }

    @Override
    public void like(Downloadable downloadable) {
        // The cast means any Downloadable that is not a Music throws ClassCastException.
        removeMusic((Music) downloadable);
    }

    @Override
    public Observable<List<Music>> queryLiked(boolean isLocal) {
        if (isLocal) {
            // The query emits the matching rows once, and Downloaded equal to true is its only
            // filter.
            return DataStoreManager.getInstance()
                    .getSession()
                    .getMusicDao()
                    .queryBuilder()
                    .where(MusicDao.Properties.Downloaded.eq(true))
                    .rx()
                    .list()
                    .map(new Func1<List<Music>, List<Music>>() {
                        @Override
                        public List<Music> call(List<Music> musicList) {
                            if (musicList != null && musicList.size() > 0) {
                                for (Music music : musicList) {
                                    // Stamping the download playlist id lets a row match
                                    // AppPrefs.getPlayingListId while that list plays, which is
                                    // how LikeMusicAdapter marks the playing row.
                                    music.setPlayingListId(DownloadPlayListRepository.downloadPlayListId);
                                }
                            }
                            return musicList;
                        }
                    });
        } else {
            return Observable
                    .just((Set<Music>) MusicDownloadManager.getInstance().getDownloadables())
                    .map(new Func1<Set<Music>, List<Music>>() {
                        @Override
                        public List<Music> call(Set<Music> musicPool) {
                            List<Music> musicList = new ArrayList<>();
                            if (musicPool != null && musicPool.size() > 0) {
                                for (Music music : musicPool) {
                                    // Clears each item's selection flag before listing it, so
                                    // every query starts with nothing selected.
                                    music.setSelect(false);
                                    musicList.add(music);
                                }
                            }
                            return musicList;
                        }
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable updateAll(List downloadables) {
        // Raw types: each element is cast to Music, so an entry of another type fails when
        // reached. Nothing runs until subscription; then for each item in order the download
        // record is removed and the file deleted before the item is emitted. onBackpressureBuffer
        // queues items when the subscriber requests slowly.
        return Observable.from(downloadables).onBackpressureBuffer().map(new Func1<Downloadable, Music>() {
            @Override
            public Music call(Downloadable d) {
                Music music = (Music) d;
                // The record is removed before the file is deleted; if removal throws, the file is
                // kept and map sends the error to the subscriber.
                MusicUtils.removeDownloadedMusic(music);
                MusicUtils.deleteMusicFile(AppContext.getContext(), music);
                return music;
            }
        });
    }

    /**
     * Single-item form of updateAll, with the same two steps run only on subscription.
     */
    public Observable<Music> updateMusic(Music music) {
        return Observable.just(music).map(new Func1<Music, Music>() {
            @Override
            public Music call(Music music) {
                MusicUtils.removeDownloadedMusic(music);
                MusicUtils.deleteMusicFile(AppContext.getContext(), music);
                return music;
            }
        });
    }

    public void removeMusic(Music music) {
        MusicDownloadManager.getInstance().removeMusic(music);
    }
}
