/*
 * Finds audio on external storage and records it in the local Music table, as a singleton that
 * reports to registered listeners through a main-thread handler. A full scan walks the storage
 * root for mp3 files on a background thread. It hands the found paths to the system media scanner
 * and, once every path is reported back, reads the MediaStore into the database. It then adds mp4
 * files from the download directory and notifies listeners. scanNewMusic separately inserts
 * MediaStore rows added since its previous call. The scanning flag and the pending path set carry
 * state between these stages.
 */
package free.music.streaming.freemusic.tube.cloud.loader;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.MusicDao;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.like.engine.MusicDownloadManager;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicTitleParser;
import free.music.streaming.freemusic.tube.cloud.navigation.MusicUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import com.android.common.event.EventBusHelper;
import com.android.common.log.Logger;

public final class MusicScanner implements MediaScannerConnection.OnScanCompletedListener {

    private static final String TAG = MusicScanner.class.getSimpleName();

    /**
     * Created eagerly; the private constructor leaves this as the only instance.
     */
    private static MusicScanner instance = new MusicScanner();

    /**
     * Set at construction, so the first scanNewMusic call only sees MediaStore rows added after
     * this object was created.
     */
    private long lastScanTime = System.currentTimeMillis();
    /**
     * Static, so songs inserted by scanNewMusic are remembered across calls and skipped if seen
     * again.
     */
    private static Set<Music> addedMusic = new HashSet<>();

    public static MusicScanner getInstance() {
        return instance;
    }

    /**
     * A HashSet, so registering the same listener twice keeps one entry and it is called once.
     */
    private Set<MusicScanListener> listeners = new HashSet<>();

    private boolean scanning;
    private boolean notifyOnScan;
    /**
     * Paths still awaiting a media scanner callback. Each callback removes one, and the set
     * becoming empty starts the MediaStore read.
     */
    private Set<String> pendingScanPaths;

    /**
     * Message codes: 0 carries the file tree result map in obj, 1 a progress path in obj with its
     * value in arg1, and 2 a refresh request. Other codes are ignored.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // Only the music key is used, which startMediaScan registers with the mp3
                        // extension. The set is kept in the field so onScanCompleted can count it
                        // down.
                        Map<String, Set<String>> paths = (Map<String, Set<String>>) msg.obj;
                        pendingScanPaths = paths.get("music");
                        if (!CollectionUtils.isNullOrEmpty(pendingScanPaths)) {
                            // Passing this scanner as the callback routes one onScanCompleted call
                            // per path back here.
                            MediaScannerConnection.scanFile(AppContext.getContext(), pendingScanPaths.toArray(new String[pendingScanPaths.size()]), null, MusicScanner.this);
                        } else {
                            notifyEmptyResult();
                        }
                    } catch (OutOfMemoryError oom) {
                        notifyEmptyResult();
                        Logger.error(oom.toString());
                    }
                    break;
                case 1:
                    if (listeners.size() > 0) {
                        for (MusicScanListener listener : listeners) {
                            listener.onScanProgress((String) msg.obj, msg.arg1);
                        }
                    }
                    break;
                case 2:
                    if (listeners.size() > 0) {
                        for (MusicScanListener listener : listeners) {
                            listener.onRefresh();
                        }
                    }
                    break;
            }
        }

    };

    /**
     * Clears scanning and gives each listener a new empty list, so no listener waits forever when
     * nothing is scanned.
     */
    private void notifyEmptyResult() {
        scanning = false;
        if (listeners.size() > 0) {
            for (MusicScanListener listener : listeners) {
                listener.onScanFinished(new ArrayList<Music>());
            }
        }
    }

    private MusicScanner() {
    }

    /**
     * Without read permission this returns without touching scanning. Otherwise it marks scanning
     * and returns at once, while the walk runs on a background executor.
     */
    public synchronized void scan(Context context) {
        if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return;
        }
        scanning = true;
        startMediaScan();
    }

    /**
     * Second stage of a full scan, also called directly by refresh. It keeps MediaStore rows
     * readMusic accepts, bulk-inserts them, appends new mp4 files from the download directory, and
     * reports the combined list to listeners.
     */
    private synchronized void scanLocalMusic(Context context) {
        final List<Music> scannedMusics = new ArrayList<>();
        if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            scanning = false;
            return;
        }
        scanning = true;
        MusicDao musicDao = DataStoreManager.getInstance().getSession().getMusicDao();
        // The query keeps rows with size >= 0 and duration >= 10000 ms, and readMusic checks the
        // duration again.
        Cursor cursor = queryAudio(context, MediaStore.Audio.Media.SIZE + " >= ? AND " + MediaStore.Audio.Media.DURATION + " >= ?", new String[]{"0", "10000"});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Music info = readMusic(context, musicDao, cursor);
                if (info == null) {
                    continue;
                }
                scannedMusics.add(info);
            }
            cursor.close();
            try {
                // One transaction for the whole batch. A failure is only printed, and the songs
                // still reach listeners.
                musicDao.insertOrReplaceInTx(scannedMusics);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Downloaded files are appended after the batch insert because collectDownloadedFiles
            // inserts its own rows one by one.
            scannedMusics.addAll(collectDownloadedFiles(context));
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scannedMusics.size() > 0) {
                    // The notification appears once per setNotifyOnScan(true), since the flag is
                    // cleared right after showing it.
                    if (notifyOnScan) {
                        String text = AppContext.getContext().getString(R.string.notification_scan_music,
                                scannedMusics.size());
                        Intent intent = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
                        intent.putExtra("extra", "extra_scan_music");
                        PendingIntent deleteIntent = PendingIntent.getBroadcast(AppContext.getContext(),
                                9, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        NotificationHelper.showNotification(
                                9, "", text, deleteIntent);
                        notifyOnScan = false;
                    }
                    // The event is only posted when at least one song was found, while listeners
                    // are told in every case, possibly with an empty list.
                    EventBusHelper.getDefault().post(new EventSubscriber<>());
                }
                if (listeners.size() > 0) {
                    for (MusicScanListener listener : listeners) {
                        listener.onScanFinished(scannedMusics);
                    }
                }
            }
        });
        scanning = false;
        MusicDownloadManager.getInstance().reloadFromDb();
        // Stores false under the is_frist preference key each time this stage finishes.
        PreferenceUtils.putBoolean("is_frist", false);
    }

    /**
     * Returns null for rows under 10 seconds, rows with an empty path, or rows whose path already
     * exists in the Music table. Otherwise it builds an unsaved LOCAL_MP3 Music from the cursor's
     * columns.
     */
    private synchronized Music readMusic(Context context, MusicDao musicDao, Cursor cursor) {
        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
        if (duration < 10000L) {
            return null;
        }
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (musicDao.queryBuilder().where(MusicDao.Properties.Path.eq(path)).unique() != null) {
            return null;
        }
        String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
        String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
        String album = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
        long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
        long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
        long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED));

        Music info = new Music();
        info.setMusicType(MusicType.LOCAL_MP3);
        info.setTitle(title);
        info.setArtist(artist);
        info.setAlbum(album);
        info.setCoverPath(MusicUtils.getAlbumArtPath(context, albumId));
        info.setDuration(duration);
        info.setPath(path);
        info.setFileSize(fileSize);
        info.setDateAdded(dateAdded);
        return info;
    }

    /**
     * Matches download records against the disk and returns newly found mp4 files. Existing
     * LOCAL_MP4 rows and downloaded YOUTUBE rows whose download path no longer exists are deleted.
     * Then each file in the download directory that matches no known path becomes a new row.
     */
    private synchronized Collection<? extends Music> collectDownloadedFiles(Context context) {
        ArrayList<Music> musics = new ArrayList<>();
        if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return musics;
        }
        MusicDao mediaDao = DataStoreManager.getInstance().getSession().getMusicDao();
        List<Music> added = mediaDao.queryBuilder().where(MusicDao.Properties.MusicType.eq(MusicType.LOCAL_MP4.ordinal())).list();
        if (added == null) {
            added = new ArrayList<>();
        }
        List<Music> downloaded = mediaDao.queryBuilder().where(MusicDao.Properties.MusicType.eq(MusicType.YOUTUBE.ordinal()),
                MusicDao.Properties.Downloaded.eq(true)).list();
        if (downloaded != null && downloaded.size() > 0) {
            added.addAll(downloaded);
        }
        for (Music file : added) {
            File temp = new File(file.getDownloadPath());
            // Deleted rows stay in added, so their paths still count as known in
            // addDownloadedFile.
            if (!temp.exists()) {
                FileUtils.delete(temp);
                mediaDao.delete(file);
            }
        }
        File dir = new File(FileUtils.getDownloadDir());
        if (!dir.exists()) {
            return musics;
        }
        File[] files = dir.listFiles();
        for (File f : files) {
            addDownloadedFile(f, musics, mediaDao, added);
        }
        return musics;
    }

    /**
     * Skips names not ending in .mp4 and files whose absolute path equals a known row's download
     * path or path. A new row takes the file name minus its last four characters as title, e.g.
     * song.mp4 becomes song, an artist parsed from that title, and album <unknown>.
     */
    private synchronized void addDownloadedFile(File f, List<Music> list, MusicDao mediaDao, List<Music> added) {
        if (!f.getName().endsWith(".mp4")) {
            return;
        }
        for (Music m : added) {
            if (f.getAbsolutePath().equals(m.getDownloadPath()) || f.getAbsolutePath().equals(m.getPath())) {
                return;
            }
        }
        Music music = new Music();
        music.setMusicType(MusicType.LOCAL_MP4);
        // remove .mp4
        music.setTitle(f.getName().substring(0, f.getName().length() - 4));
        music.setPath(f.getAbsolutePath());
        music.setFileSize(f.length());
        music.setDownloaded(false);
        music.setArtist(MusicTitleParser.parseArtist(music.getTitle(), 0));
        music.setAlbum("<unknown>");
        try {
            // The generated id is set on the entity. Only a successful insert adds the song to the
            // result and to the known list.
            long id = mediaDao.insert(music);
            music.setMusicId(id);
            list.add(music);
            added.add(music);
        } catch (Exception e) {
            Logger.error(e.toString());
        }

    }

    /**
     * Runs the file tree walk from the external storage root on a new single-thread executor. Its
     * results come back to uiHandler as messages.
     */
    private synchronized void startMediaScan() {
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                Map<String, Set<String>> map = new HashMap<String, Set<String>>();
                Set<String> extensions = new HashSet<>();
                extensions.add("mp3");
                map.put("music", extensions);
                new FileTreeScanner.Builder(uiHandler)
                        .setRootPath(Environment.getExternalStorageDirectory().getPath())
                        .setExtensions(map)
                        .build()
                        .scan();
            }
        });
    }

    /**
     * Queries the external audio table with the given selection and arguments, sorted by
     * TITLE_KEY. ContentResolver.query may return null, which callers check.
     */
    private synchronized Cursor queryAudio(Context context, String condition, String[] params) {
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.DATE_MODIFIED,},
                condition, params, MediaStore.Audio.Media.TITLE_KEY);
    }

    /**
     * Inserts MediaStore songs added since the previous call. It skips rows readMusic rejects,
     * files directly in the download directory, and songs already in addedMusic. It returns true
     * only when at least one song was inserted, and false without permission, when nothing is new,
     * or after a SecurityException.
     */
    public synchronized boolean scanNewMusic(Context context) {
        if (!PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // DATE_ADDED is in seconds, so the millisecond timestamp is divided by 1000; e.g.
            // 90500 ms becomes 90.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null, MediaStore.Audio.Media.DATE_ADDED + " >= ?", new String[]{String.valueOf(lastScanTime / 1000)},
                    MediaStore.Audio.Media.DATE_ADDED + " DESC");
            if (cursor != null && cursor.getCount() > 0) {
                List<Music> newAdded = new ArrayList<>();
                MusicDao musicDao = DataStoreManager.getInstance().getSession().getMusicDao();
                while (cursor.moveToNext()) {
                    Music info = getInstance().readMusic(context, musicDao, cursor);
                    if (info == null || TextUtils.isEmpty(info.getPath())) {
                        continue;
                    }
                    File file = new File(info.getPath());
                    // A slash is appended to the parent before comparing, so this only matches
                    // when getDownloadDir ends in a slash. Files there are left to
                    // collectDownloadedFiles.
                    if (TextUtils.equals(FileUtils.getDownloadDir(), file.getParent() + "/")) {
                        continue;
                    }
                    if (addedMusic.contains(info)) {
                        continue;
                    }
                    newAdded.add(info);
                }
                if (newAdded.size() > 0) {
                    musicDao.insertInTx(newAdded);
                    addedMusic.addAll(newAdded);
                    return true;
                }
            }
            return false;
        } catch (SecurityException e) {
            Logger.error(TAG, e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The cutoff is updated whatever the outcome, so the next call only looks at rows
            // added after this one.
            lastScanTime = System.currentTimeMillis();
        }
        return false;
    }

    /**
     * Only on a first launch, per AppPrefs: reads the MediaStore directly first, then starts the
     * full file tree scan, which ends in another MediaStore read.
     */
    public void refresh(Context context) {
        if (AppPrefs.isFirstLaunch()) {
            scanLocalMusic(context);
            scan(context);
        }
    }

    public void setNotifyOnScan(boolean notify) {
        this.notifyOnScan = notify;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void addListener(MusicScanListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(MusicScanListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Called by the media scanner once per submitted path. When the last pending path is reported,
     * the MediaStore stage runs.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (pendingScanPaths != null) {
            pendingScanPaths.remove(path);
            if (pendingScanPaths.size() <= 0) {
                scanLocalMusic(AppContext.getContext());
            }
        }
    }

}
