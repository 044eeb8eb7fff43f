/*
 * Helper routines that keep the music database consistent when songs are saved, favorited, removed
 * from playlists or deleted. The database has Music rows, PlayList rows and PlayMusicTable rows
 * that link a song to a playlist, and these routines also clean up matching files and stream
 * caches. Most methods share the DAO session from DataStoreManager. A repeated rule is that a
 * streamed song's Music row is deleted only when no link row points to it any more; otherwise the
 * row is updated. The Rx chains do database work on the io scheduler and deliver results on the
 * Android main thread, where toasts, event posts and notification updates happen.
 */
package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;
import com.file.downloader.util.DownloadPathResolver;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.MusicDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.data.CustomVideoData;
import free.music.streaming.freemusic.tube.cloud.data.StringComparator;
import free.music.streaming.freemusic.tube.cloud.event.MusicHolder;
import free.music.streaming.freemusic.tube.cloud.event.PlayListHolder;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationManagerHolder;

import rx.functions.Action1;
import rx.functions.Func1;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Has only static methods and no fields, so all shared state lives in the DataStoreManager session
 * and the stores it reaches.
 */
public class MusicUtils {

    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Tells the system media store that the file changed, so its entry is refreshed or dropped. On
     * KitKat and later only this one path is scanned, with an empty completion callback; earlier
     * releases broadcast a media-mounted intent for the whole external storage root.
     */
    public static void scanMediaFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The null mime-type argument makes the scanner infer the type from the file
            // extension.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * Deletes the song's row and every link row that names its music id. Downloaded songs are also
     * passed to the download manager's removeMusic. Files on disk are left alone; deleteMusicFile
     * handles those.
     */
    public static void removeMusic(Music music) {
        DaoSession session = DataStoreManager.getInstance().getSession();
        MusicDao musicDao = session.getMusicDao();
        PlayMusicTableDao playMusicTableDao = session.getPlayMusicTableDao();
        musicDao.delete(music);
        // Matches link rows from every playlist, not just one, so the song leaves all lists at
        // once.
        List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder().where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).list();
        playMusicTableDao.deleteInTx(playMusicTables);
        if (music.isDownloaded())
            MusicDownloadManager.getInstance().removeMusic(music);
    }

    /**
     * Returns true when the file is gone afterwards, whether it was deleted now or was already
     * missing. It returns false only when File.delete fails on an existing file. A media scan
     * follows each successful delete so the media store drops the entry.
     */
    public static boolean deleteMusicFile(Context context, Music music) {
        boolean isDeleteSuccess = false;
        // Local MP3 rows keep their file location in path, while every other type is looked up
        // through its download path.
        if (music.getMusicType() == MusicType.LOCAL_MP3) {// local
            File file = new File(music.getPath());
            if (file.exists()) {
                if (file.delete()) {
                    scanMediaFile(context, file);
                    isDeleteSuccess = true;
                }
            } else {
                isDeleteSuccess = true;
            }
        } else {
            File file = new File(music.getDownloadPath());
            if (file.exists()) {
                if (file.delete()) {
                    scanMediaFile(context, file);
                    isDeleteSuccess = true;
                }
            } else {
                isDeleteSuccess = true;
            }

            // Downloaded types may also leave a temp file, whose path DownloadPathResolver derives
            // from the download path; failing to delete it does not change the return value.
            File temp = new File(DownloadPathResolver.getTempPath(music.getDownloadPath()));
            if (temp.exists())
                temp.delete();
        }
        return isDeleteSuccess;
    }

    /**
     * Takes a song out of the DOWNLOAD playlist only. If no other playlist still holds it, the
     * Music row is deleted and a MusicHolder event is posted. Otherwise the row is kept with its
     * downloaded flag cleared.
     */
    public static void removeDownloadedMusic(Music music) {
        DaoSession session = DataStoreManager.getInstance().getSession();
        MusicDao musicDao = session.getMusicDao();
        PlayListDao playListDao = session.getPlayListDao();
        PlayMusicTableDao playMusicTableDao = session.getPlayMusicTableDao();

        // greenDAO's unique() expects at most one DOWNLOAD playlist and throws if the query
        // matches more than one.
        PlayList playList = playListDao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .unique();

        List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder()
                .where(
                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId()),
                        PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId())
                )
                .list();
        playMusicTableDao.deleteInTx(playMusicTables);

        // Counts the link rows left after the DOWNLOAD link is gone. For example, a song that is
        // also in one custom list leaves a count of 1, so it is kept and marked not downloaded.
        long count = playMusicTableDao.queryBuilder().where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).count();
        if (count <= 0) {
            musicDao.delete(music);
            EventBusHelper.getDefault().post(new MusicHolder(music));
        } else {
            music.setDownloaded(false);
            musicDao.update(music);
        }
    }

    /**
     * Resolves the album art URI to a filesystem path through FileUtils.getPath. It never returns
     * null; an empty string means the path could not be resolved.
     */
    public static String getAlbumArtPath(Context context, long albumId) {
        Uri uri = MusicUtils.getAlbumArtUri(albumId);
        String path = FileUtils.getPath(context, uri);
        if (path == null)
            path = "";
        return path;
    }

    /**
     * Makes sure the song has a database id, and writes it back into the passed object. It only
     * acts when the id is null or negative, so an id of zero or more counts as already stored. It
     * reuses a row with the same path, or converts a matching downloaded MP4 row for YouTube
     * songs, or inserts a new row.
     */
    public static void saveMusic(Music music) {
        if (music == null)
            return;
        Long musicId = music.getMusicId();
        if (musicId == null || musicId < 0) {
            DaoSession daoSession = DataStoreManager.getInstance().getSession();
            MusicDao musicDao = daoSession.getMusicDao();

            // A row with the same path only lends its id; the fields of the passed object are not
            // written into that row.
            Music savedLocalSong = musicDao.queryBuilder()
                    .where(MusicDao.Properties.Path.eq(music.getPath()))
                    .unique();
            if (savedLocalSong != null) {
                musicId = savedLocalSong.getMusicId();
                music.setMusicId(musicId);
                return;
            }

            // For a YouTube song, a LOCAL_MP4 row whose path equals this song's download path is
            // the same file already in the library. That row is turned in place into a downloaded
            // YouTube row, keeps its file size and is added to the DOWNLOAD playlist.
            if (music.getMusicType() == MusicType.YOUTUBE) {
                Music temp = musicDao.queryBuilder()
                        .where(
                                MusicDao.Properties.Path.eq(music.getDownloadPath()),
                                MusicDao.Properties.MusicType.eq(MusicType.LOCAL_MP4.ordinal())
                        )
                        .unique();

                if (temp != null) {
                    temp.setPath(music.getPath());
                    temp.setMusicType(MusicType.YOUTUBE);
                    if (!TextUtils.isEmpty(music.getCoverPath())) {
                        temp.setCoverPath(music.getCoverPath());
                    }
                    temp.setDownloaded(true);
                    music.setDownloaded(true);
                    // The caller's object gets the downloaded flag and file size copied, so it
                    // matches the stored row.
                    music.setFileSize(temp.getFileSize());
                    musicDao.update(temp);

                    addToDownloadList(temp);

                    musicId = temp.getMusicId();
                    music.setMusicId(musicId);
                    return;
                }
            }

            // New rows get "<unknown>" for a missing artist, always "<unknown>" as album, and an
            // empty string instead of a null cover.
            String artistName = music.getArtist();
            artistName = TextUtils.isEmpty(artistName) ? "<unknown>" : artistName;

            String coverPath = music.getCoverPath();
            coverPath = TextUtils.isEmpty(coverPath) ? "" : coverPath;

            String albumName = "<unknown>";
            music.setArtist(artistName);
            music.setAlbum(albumName);
            music.setCoverPath(coverPath);
            // Clearing the id makes greenDAO generate a new key instead of writing the negative id
            // as the key; insert returns the new row id, which is stored back.
            music.setMusicId(null);

            long id = musicDao.insert(music);
            music.setMusicId(id);
        }
    }

    /**
     * Links a YouTube song into the DOWNLOAD playlist unless a link row already exists. It does
     * nothing for other song types or when no DOWNLOAD playlist exists. After inserting, it
     * reloads the download manager from the database and posts a MusicHolder event through
     * AsyncRunner.
     */
    private static void addToDownloadList(final Music music) {
        if (music == null || music.getMusicType() != MusicType.YOUTUBE)
            return;

        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        PlayListDao playListDao = daoSession.getPlayListDao();
        PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        PlayList playList = playListDao.queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .unique();
        if (playList == null)
            return;

        PlayMusicTable playMusicTable = playMusicTableDao.queryBuilder()
                .where(
                        PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                        PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                )
                .unique();

        if (playMusicTable == null) {
            // The null first argument lets the DAO assign the row key; the timestamp is the
            // current time in milliseconds.
            playMusicTable = new PlayMusicTable(null, playList.getPlayListId(), 0, System.currentTimeMillis(), music.getMusicId());
            daoSession.getPlayMusicTableDao().insert(playMusicTable);

            // Runs only after the insert, so the reload reads the new link row.
            MusicDownloadManager.getInstance().reloadFromDb();

            AsyncRunner.runAsync(new Runnable() {
                @Override
                public void run() {
                    EventBusHelper.getDefault().post(new MusicHolder(music));
                }
            });
        }
    }

    /**
     * Returns a cold Observable, so nothing is deleted until someone subscribes. No scheduler is
     * set, so the work runs on the subscribing thread. Each playlist row is deleted first, then
     * its link rows from getPlayMusicTables are deleted in one transaction. One null Void is
     * emitted per playlist.
     */
    public static rx.Observable<Void> deletePlayLists(PlayList... playLists) {
        final DaoSession daoSession = DataStoreManager.getInstance().getSession();
        final PlayListDao playListDao = daoSession.getPlayListDao();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();

        // Between the two map stages, onBackpressureBuffer(100) holds up to 100 pending link
        // lists; going past that ends the stream with an overflow error.
        return rx.Observable.from(playLists)
                .map(new Func1<PlayList, List<PlayMusicTable>>() {
                    @Override
                    public List<PlayMusicTable> call(PlayList playList) {
                        playListDao.delete(playList);
                        return playList.getPlayMusicTables();
                    }
                })
                .onBackpressureBuffer(100L)
                .map(new Func1<List<PlayMusicTable>, Void>() {
                    @Override
                    public Void call(List<PlayMusicTable> playMusicTables) {
                        playMusicTableDao.deleteInTx(playMusicTables);
                        return null;
                    }
                });
    }

    /**
     * Deletes each online playlist through its DAO, then removes it from DataStoreManager in
     * doOnNext and emits it again. Like deletePlayLists it is cold and has no scheduler.
     */
    public static rx.Observable<OnlinePlayList> deleteOnlinePlayLists(OnlinePlayList... onlinePlayLists) {
        return rx.Observable.from(onlinePlayLists)
                .map(new Func1<OnlinePlayList, OnlinePlayList>() {
                    @Override
                    public OnlinePlayList call(OnlinePlayList onlinePlayList) {
                        DataStoreManager.getInstance().getSession().getOnlinePlayListDao().deleteInTx(onlinePlayList);
                        return onlinePlayList;
                    }
                }).doOnNext(new Action1<OnlinePlayList>() {
                    @Override
                    public void call(OnlinePlayList onlinePlayList) {
                        DataStoreManager.getInstance().removeOnlinePlayList(onlinePlayList);
                    }
                });
    }

    /**
     * Loads every song that is a local MP3, a local MP4 or flagged downloaded; the three
     * conditions are joined with OR. When playingListId is not null, it is stamped on each result.
     * The query runs on io and the list arrives on the main thread.
     */
    public static rx.Observable<List<Music>> loadLocalMusicList(final String playingListId) {
        return DataStoreManager.getInstance().getSession().getMusicDao().queryBuilder()
                .whereOr(MusicDao.Properties.MusicType.eq(MusicType.LOCAL_MP3.ordinal()),
                        MusicDao.Properties.MusicType.eq(MusicType.LOCAL_MP4.ordinal()),
                        MusicDao.Properties.Downloaded.eq(true))
                .rx()
                .list()
                .map(new Func1<List<Music>, List<Music>>() {
                    @Override
                    public List<Music> call(List<Music> musics) {
                        // A null or empty result passes through untouched.
                        if (playingListId != null && musics != null && musics.size() > 0) {
                            for (Music song : musics) {
                                song.setPlayingListId(playingListId);
                            }
                        }
                        return musics;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Finds the DOWNLOAD playlist, flattens its songs, keeps only those still flagged downloaded,
     * and emits them in lists of up to 100. For example, 230 downloaded songs arrive as three
     * lists of 100, 100 and 30. An unbounded backpressure buffer sits after flatMap so no song is
     * lost while buffer(100) requests items.
     */
    public static rx.Observable<List<Music>> loadDownloadedMusics() {
        return DataStoreManager.getInstance().getSession().getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.DOWNLOAD.ordinal()))
                .rx()
                .unique()
                .flatMap(new Func1<PlayList, rx.Observable<Music>>() {
                    @Override
                    public rx.Observable<Music> call(PlayList playList) {
                        return rx.Observable.from(playList.getMusics());
                    }
                })
                .onBackpressureBuffer()
                .filter(new Func1<Music, Boolean>() {
                    @Override
                    public Boolean call(Music music) {
                        return music.isDownloaded();
                    }
                })
                .buffer(100)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Flips the song's membership in the FAVORITE playlist in the background and emits true when
     * the song is now a favorite. On the main thread it then shows an added or removed toast and
     * refreshes the notification controller. Removal deletes the link row and the song's entry in
     * DataStoreManager. Adding inserts a link row, adds the song to DataStoreManager, records a
     * favorite score and fills in a missing playlist cover.
     */
    public static void toggleFavorite(final Music music) {
        if (music == null)
            return;

        rx.Observable.just(music)
                .map(new Func1<Music, Boolean>() {
                    @Override
                    public Boolean call(Music song) {
                        DataStoreManager dataStoreManager = DataStoreManager.getInstance();
                        DaoSession daoSession = dataStoreManager.getClearedSession(false);

                        boolean isFavorite;
                        PlayList favouritePlayList = daoSession.getPlayListDao().queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal())).unique();
                        PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();

                        // saveMusic must run before the lookup, because the link-row query needs
                        // song.getMusicId() and a new song only gets its id here.
                        saveMusic(song);
                        PlayMusicTable old = playMusicTableDao.queryBuilder().where(
                                PlayMusicTableDao.Properties.PlayListId.eq(favouritePlayList.getPlayListId()),
                                PlayMusicTableDao.Properties.MusicId.eq(song.getMusicId())
                        ).unique();
                        // An existing link row means the song is already a favorite, so this call
                        // removes it.
                        if (old != null) {
                            playMusicTableDao.delete(old);
                            isFavorite = false;
                            // 移除收藏记录
                            DataStoreManager.getInstance().removeMusic(song);
                        } else {
                            isFavorite = true;
                            List<PlayMusicTable> playMusicTables = favouritePlayList.getPlayMusicTables();
                            PlayMusicTable playMusicTable = new PlayMusicTable(null, favouritePlayList.getPlayListId(), 0, System.currentTimeMillis(), song.getMusicId());
                            if (playMusicTables == null || !playMusicTables.contains(playMusicTable)) {
                                playMusicTableDao.insert(playMusicTable);
                                //添加收藏记录
                                DataStoreManager.getInstance().addMusic(song);
                                AppPrefs.recordScoreFavorite();

                                // When the favorite playlist has no cover yet, updateCoverPath
                                // takes one from its songs.
                                if (TextUtils.isEmpty(favouritePlayList.getCoverPath())) {
                                    updateCoverPath(favouritePlayList);
                                }
                            }
                        }
                        return isFavorite;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Boolean>("MUSIC_FAVORITE_EVENT") {
                    @Override
                    public void onNext(Boolean isFavorite) {
                        super.onNext(isFavorite);
                        Toast.makeText(AppContext.getContext(), isFavorite ? R.string.common_favorite_added : R.string.common_favorite_removed, Toast.LENGTH_SHORT).show();
                        NotificationManagerHolder.getController().update();
                    }
                });
    }

    /**
     * Returns the first non-empty cover path in list order, or "" for a null or empty list or when
     * no song has a cover. For example, covers [null, "", "a.jpg", "b.jpg"] give "a.jpg".
     */
    public static String getFirstCoverPath(List<Music> musics) {
        String coverPath = "";
        if (CollectionUtils.isNullOrEmpty(musics))
            return coverPath;

        String tempCoverPath;
        for (Music music : musics) {
            tempCoverPath = music.getCoverPath();
            if (TextUtils.isEmpty(tempCoverPath))
                continue;

            if (!TextUtils.isEmpty(tempCoverPath)) {
                coverPath = tempCoverPath;
                break;
            }
        }
        return coverPath;
    }

    /**
     * Removes one song from one playlist in the background. For SoundCloud and YouTube songs with
     * no link rows left, the stream cache file and the Music row are deleted. If links remain,
     * needCache is set to whether a favorite or custom list still holds the song, and the row is
     * updated. Local songs keep their row. The subscriber gets a favorite or delete event name
     * depending on the playlist type.
     */
    public static void removeMusicFromPlayList(final PlayList playList, final Music music, final Context context) {
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        final MusicDao musicDao = daoSession.getMusicDao();

        rx.Observable.just(music)
                .map(new Func1<Music, Music>() {
                    @Override
                    public Music call(Music temp) {
                        List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder()
                                .where(PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()), PlayMusicTableDao.Properties.MusicId.eq(temp.getMusicId()))
                                .list();
                        playMusicTableDao.deleteInTx(playMusicTables);

                        // Only streamed types are checked, because a local or downloaded file's
                        // row must outlive its playlist links.
                        if (temp.getMusicType() == MusicType.SOUND_CLOUD || temp.getMusicType() == MusicType.YOUTUBE) {
                            long count = playMusicTableDao.queryBuilder().where(PlayMusicTableDao.Properties.MusicId.eq(temp.getMusicId())).count();
                            if (count <= 0) {
                                deleteStreamCache(context, temp);
                                musicDao.delete(temp);
                            } else {
                                // For example, a song still in a custom list keeps needCache true,
                                // while one left only in the DOWNLOAD list gets false.
                                if (isInFavoriteOrCustomList(temp))
                                    temp.setNeedCache(true);
                                else
                                    temp.setNeedCache(false);
                                musicDao.update(temp);
                            }
                        }

                        return temp;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Music>(playList.getLocalPlayListType() == LocalPlayListType.FAVORITE ? "MUSIC_FAVORITE_EVENT" : "DELETE_MUSIC_EVENT") {
                    @Override
                    public void onNext(Music t) {
                        super.onNext(t);
                        // Runs on the main thread; the notification is refreshed only when
                        // DataStoreManager actually held the song.
                        if (DataStoreManager.getInstance().containsMusic(t)) {
                            DataStoreManager.getInstance().removeMusic(t);
                            NotificationManagerHolder.getController().update();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        Toast.makeText(AppContext.getContext(), R.string.common_removed, Toast.LENGTH_SHORT).show();
                        // The cover is recomputed after the removal completes, so the removed song
                        // can no longer supply it.
                        updateCoverPath(playList);
                    }
                });
    }

    /**
     * Batch form of removeMusicFromPlayList: the whole list is handled in one pass on the io
     * thread and shows no toast. The cover is recomputed only when a removed song's cover equals
     * the playlist's current cover. For FAVORITE playlists, DataStoreManager entries are removed
     * inside the loop, and the notification refresh is handed to AsyncRunner.
     */
    public static void removeMusicsFromPlayList(final PlayList playList, final List<Music> musics, final Context context) {
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        final PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        final MusicDao musicDao = daoSession.getMusicDao();

        // the whole list is emitted as a single item
        rx.Observable.<List<Music>>just(musics)
                .map(new Func1<List<Music>, Boolean>() {
                    @Override
                    public Boolean call(List<Music> musicsTemp) {
                        boolean needUpdateCover = false;
                        for (Music music : musicsTemp) {
                            List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder()
                                    .where(
                                            PlayMusicTableDao.Properties.PlayListId.eq(playList.getPlayListId()),
                                            PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())
                                    )
                                    .list();
                            playMusicTableDao.deleteInTx(playMusicTables);

                            if (music.getMusicType() == MusicType.SOUND_CLOUD || music.getMusicType() == MusicType.YOUTUBE) {
                                long count = playMusicTableDao.queryBuilder().where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId())).count();
                                if (count <= 0) {
                                    deleteStreamCache(context, music);
                                    musicDao.delete(music);
                                } else {
                                    if (isInFavoriteOrCustomList(music))
                                        music.setNeedCache(true);
                                    else
                                        music.setNeedCache(false);
                                    musicDao.update(music);
                                }
                            }

                            // For example, with playlist cover "x.jpg", removing a song whose
                            // cover is "x.jpg" sets the flag; TextUtils.equals also treats two
                            // nulls as equal.
                            if (TextUtils.equals(playList.getCoverPath(), music.getCoverPath())) {
                                needUpdateCover = true;
                            }

                            // In-memory removal happens here only for FAVORITE playlists, unlike
                            // the single-song method, which checks DataStoreManager for any
                            // playlist type.
                            if (playList.getLocalPlayListType() == LocalPlayListType.FAVORITE) {
                                if (DataStoreManager.getInstance().containsMusic(music)) {
                                    DataStoreManager.getInstance().removeMusic(music);
                                    AsyncRunner.runAsync(new Runnable() {
                                        @Override
                                        public void run() {
                                            NotificationManagerHolder.getController().update();
                                        }
                                    });
                                }
                            }
                        }
                        return needUpdateCover;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<Boolean>(playList.getLocalPlayListType() == LocalPlayListType.FAVORITE ? "MUSIC_FAVORITE_EVENT" : "DELETE_MUSIC_EVENT") {
                    @Override
                    public void onNext(Boolean needUpdateCover) {
                        super.onNext(needUpdateCover);
                        if (needUpdateCover)
                            updateCoverPath(playList);
                    }
                });
    }

    /**
     * Joins up to the first 50 strings with ", ", the separator of List.toString, after an
     * optional sort with StringComparator. For example, ["b", "a"] with order true gives "a, b". A
     * null or empty list, or any exception, yields "".
     */
    public static String joinStrings(List<String> listIds, boolean order) {
        try {
            if (listIds != null && listIds.size() > 0) {
                // subList is a view, so only the first 50 items are sorted, and sorting reorders
                // those items in the caller's list too.
                if (listIds.size() > 50)
                    listIds = listIds.subList(0, 50);
                if (order) {
                    try {
                        // Collections.sort throws IllegalArgumentException when a comparator
                        // breaks its contract; the list is then joined in whatever order it was
                        // left.
                        Collections.sort(listIds, StringComparator.INSTANCE);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                String ids = listIds.toString();
                // Strips the brackets that List.toString puts around the items.
                if (ids.startsWith("[") && ids.endsWith("]")) {
                    ids = ids.substring(1, ids.length() - 1);
                }
                return ids;
            }
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return "";
    }

    /**
     * Joins the video ids of up to the first 50 entries with plain commas and no spaces, unlike
     * joinStrings. For example, ids v1, v2 and v3 give "v1,v2,v3", and an empty list gives "". The
     * list must not be null.
     */
    public static String joinCustomVideoIds(List<CustomVideoData> listIds) {
        StringBuilder ids = new StringBuilder();
        int size = listIds.size();
        if (size > 50)
            size = 50;
        for (int i = 0; i < size; i++) {
            // The last index gets no trailing comma.
            if (i == size - 1)
                ids.append(listIds.get(i).getVideoId());
            else {
                ids.append(listIds.get(i).getVideoId());
                ids.append(",");
            }
        }

        return (ids.toString());
    }

    /**
     * Returns true when any playlist that holds the song is of type FAVORITE or CUSTOM. It runs
     * one playlist query per link row and stops at the first match. Links to other playlist types,
     * such as DOWNLOAD, do not count, and a null song or a song with no links gives false.
     */
    public static boolean isInFavoriteOrCustomList(Music music) {
        if (music == null)
            return false;
        DaoSession daoSession = DataStoreManager.getInstance().getSession();
        PlayMusicTableDao playMusicTableDao = daoSession.getPlayMusicTableDao();
        PlayListDao playListDao = DataStoreManager.getInstance().getSession().getPlayListDao();

        List<PlayMusicTable> playMusicTables = playMusicTableDao.queryBuilder()
                .where(PlayMusicTableDao.Properties.MusicId.eq(music.getMusicId()))
                .list();
        for (PlayMusicTable table : playMusicTables) {
            PlayList playList = playListDao.queryBuilder()
                    .where(
                            PlayListDao.Properties.PlayListId.eq(table.getPlayListId()),
                            playListDao.queryBuilder().or(
                                    PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()),
                                    PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal()))
                    ).unique();
            if (playList != null)
                return true;
        }

        return false;
    }

    /**
     * Deletes the SoundCloud full-cache file for the song's online URL, but only when the cache
     * server reports that URL as cached. Other song types are left alone.
     */
    public static void deleteStreamCache(Context context, Music music) {
        if (music == null)
            return;

        if (!isStreamCached(context, music))
            return;

        if (music.getMusicType() != MusicType.SOUND_CLOUD)
            return;

        String cacheUrl = music.getOnlineMusicUrl();
        // getCacheFile may return null, which the next check covers.
        File file = FreeStreamingMusicApplication.getCacheServer(context).getCacheFile(cacheUrl);
        if (file != null && file.exists())
            file.delete();
    }

    /**
     * Only a SoundCloud song with a non-empty online URL that the cache server reports as cached
     * gives true; every other case gives false.
     */
    public static boolean isStreamCached(Context context, Music music) {
        if (music == null)
            return false;

        if (music.getMusicType() == MusicType.SOUND_CLOUD) {
            String cacheUrl = music.getOnlineMusicUrl();
            if (!TextUtils.isEmpty(cacheUrl)
                    && FreeStreamingMusicApplication.getCacheServer(context).isCached(cacheUrl))
                return true;
            else
                return false;
        } else {
            return false;
        }

    }

    /**
     * Same checks as isStreamCached, but asks the cache server whether the URL is preloaded.
     */
    public static boolean isStreamPreloaded(Context context, Music music) {
        if (music == null)
            return false;

        if (music.getMusicType() == MusicType.SOUND_CLOUD) {
            String cacheUrl = music.getOnlineMusicUrl();
            if (!TextUtils.isEmpty(cacheUrl)
                    && FreeStreamingMusicApplication.getCacheServer(context).isPreloaded(cacheUrl))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Deletes the SoundCloud preload file, under the same conditions as deleteStreamCache but
     * checked against preload state.
     */
    public static void deletePreloadCache(Context context, Music music) {
        if (music == null)
            return;

        if (!isStreamPreloaded(context, music))
            return;

        if (music.getMusicType() != MusicType.SOUND_CLOUD)
            return;

        String cacheUrl = music.getOnlineMusicUrl();
        File file = FreeStreamingMusicApplication.getCacheServer(context).getPreloadFile(cacheUrl);
        if (file != null && file.exists())
            file.delete();
    }

    /**
     * Sets the playlist cover to the first song cover that is not empty and saves it in the
     * background, posting a PlayListHolder event once saved. RECENT_PLAY lists keep an existing
     * cover. An empty song list clears the cover and saves it. For example, song covers ["",
     * "a.jpg"] with current cover "b.jpg" set and save "a.jpg". With current cover "a.jpg", or
     * with no song covers at all, nothing is saved.
     */
    public static void updateCoverPath(PlayList playList) {
        if (playList == null) {
            return;
        }

        if (playList.getLocalPlayListType() == LocalPlayListType.RECENT_PLAY
                && !TextUtils.isEmpty(playList.getCoverPath()))
            return;

        boolean need = true;
        List<Music> musics = playList.getMusics();
        if (musics != null && musics.size() > 0) {
            // only saved when a different, non-empty cover was found
            need = false;
            for (Music music : musics) {
                String cover = music.getCoverPath();
                if (!TextUtils.isEmpty(cover)) {
                    if (!TextUtils.equals(cover, playList.getCoverPath())) {
                        playList.setCoverPath(cover);
                        need = true;
                    }
                    break;
                }
            }
        } else {
            // A null or empty song list leaves need true, so the cleared cover is saved.
            playList.setCoverPath("");
        }

        if (need) {
            // Uses greenDAO's rx DAO so the update runs on io and the event is posted on the main
            // thread.
            DataStoreManager.getInstance().getSession().getPlayListDao().rx().update(playList)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<PlayList>() {
                        @Override
                        public void onNext(PlayList playList) {
                            super.onNext(playList);
                            EventBusHelper.getDefault().post(new PlayListHolder(playList));
                        }
                    });
        }
    }

    /**
     * A song is unplayable only when it is a YouTube song that is not downloaded and both
     * downloads and the in-app player setting are off. The setting defaults to false when it has
     * not been saved.
     */
    public static boolean isPlayable(Music song) {
        if (song == null)
            return false;
        return AppPrefs.isDownloadEnabled() || PreferenceUtils.getBoolean("USE_IN_APP_PLAYER", false) || song.getMusicType() != MusicType.YOUTUBE || song.isDownloaded();
    }

    public static boolean shouldUseExternalPlayer() {
        // True exactly when both downloads and the in-app player setting are off, the same case in
        // which isPlayable refuses YouTube songs that are not downloaded.
        return !PreferenceUtils.getBoolean("USE_IN_APP_PLAYER", false)
                && !AppPrefs.isDownloadEnabled();
    }

}
