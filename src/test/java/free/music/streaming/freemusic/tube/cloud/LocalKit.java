package free.music.streaming.freemusic.tube.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore.Audio.Media;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.main.fragment.Tabs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** What the local-music and playlist tests share: the device's media store and scanner, taps on shown text, waits. */
public final class LocalKit {
    private LocalKit() {
    }

    /** The main screen on its Library tab, storage granted, the first run done. */
    public static MainActivity library(AppHost host) {
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferenceUtils.putBoolean("PREFS_KEY_FIRST_START", false);
        PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
        MainActivity main = host.launch(MainActivity.class);
        main.findViewById(R.id.navigation_library).performClick();
        host.settle();
        return main;
    }

    public static void until(AppHost host, String what, BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            host.settle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("never: " + what);
    }

    public static String screen(Activity activity) {
        return AppHost.describe(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        return (T) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Taps the shown text: the nearest view that takes clicks, or the list row that holds it. */
    public static void tap(AppHost host, View root, String text) {
        View view = Tabs.text(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in\n" + AppHost.describe(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof ListView) {
                ListView list = (ListView) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                host.settle();
                return;
            }
            if (parent instanceof RecyclerView) break;
            view = parent;
        }
        view.performClick();
        host.settle();
    }

    public static void click(AppHost host, View view) {
        view.performClick();
        host.settle();
    }

    public static void tap(AppHost host, Activity activity, String text) {
        tap(host, activity.getWindow().getDecorView(), text);
    }

    /** A view of the list row that shows the text. */
    public static View inRow(View root, String text, int id) {
        if (root.getVisibility() != View.VISIBLE || !(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            View found = root instanceof RecyclerView ? Tabs.text(child, text) != null ? child.findViewById(id) : null : inRow(child, text, id);
            if (found != null) return found;
        }
        return null;
    }

    /** A song the app has stored, as an earlier run left it. */
    public static Music saved(String title, MusicType type, String path) {
        Music music = new Music();
        music.setTitle(title);
        music.setMusicType(type);
        music.setPath(path);
        DataStoreManager.getInstance().getSession().getMusicDao().insert(music);
        return music;
    }

    private static long made;

    /** A custom playlist, made after the ones before it. */
    public static PlayList playlist(String name) {
        long time = System.currentTimeMillis() + ++made;
        PlayList playList = new PlayList(null, name, time, time, "", LocalPlayListType.CUSTOM, 0L);
        DataStoreManager.getInstance().getSession().getPlayListDao().insert(playList);
        return playList;
    }

    public static PlayList playlist(LocalPlayListType type) {
        return DataStoreManager.getInstance().getSession().getPlayListDao().queryBuilder()
                .where(PlayListDao.Properties.LocalPlayListType.eq(type.ordinal())).unique();
    }

    /** The titles of the playlist's songs as stored, sorted. */
    public static List<String> songsIn(PlayList playList) {
        List<String> titles = new ArrayList<>();
        PlayList stored = DataStoreManager.getInstance().getSession().getPlayListDao().load(playList.getPlayListId());
        for (Music music : stored.getMusics()) titles.add(music.getTitle());
        Collections.sort(titles);
        return titles;
    }

    /** Drags a list row by its handle, as a finger would, by the given number of rows. */
    public static void drag(AppHost host, View handle, float rows) {
        View row = (View) handle.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f, y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + rows * row.getHeight() * i / 10f, 0));
            host.settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + rows * row.getHeight(), 0));
        host.settle();
    }

    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** Picks an entry of the popup menu on show. */
    public static void menu(AppHost host, String title) {
        tap(host, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), title);
    }

    /** The device's media store: audio rows the system scanner made from tagged files. */
    public static class MediaStoreFake extends ContentProvider {
        static final Map<String, ContentValues> tags = new HashMap<>();
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        public MediaStoreFake() {
            db.execSQL("CREATE TABLE audio(_id INTEGER PRIMARY KEY, title, artist, artist_id INTEGER, album, album_id INTEGER, _data,"
                    + " _display_name, _size INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER, title_key)");
        }

        public static MediaStoreFake install() {
            tags.clear();
            Scanner.held = null;
            MediaStoreFake store = new MediaStoreFake();
            ShadowContentResolver.registerProviderInternal("media", store);
            return store;
        }

        /** Writes an audio file under external storage and tags it, as a file the user copied to the device that its player can play. */
        public static File song(String path, String title, String artist, long durationMs) {
            File file = new File(Environment.getExternalStorageDirectory(), path);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[1024]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ContentValues row = new ContentValues();
            row.put(Media.TITLE, title);
            row.put(Media.ARTIST, artist);
            row.put(Media.ALBUM, "Album of " + artist);
            row.put(Media.DATA, file.getPath());
            row.put(Media.DISPLAY_NAME, file.getName());
            row.put(Media.SIZE, file.length());
            row.put(Media.DURATION, durationMs);
            row.put(Media.TITLE_KEY, title.toLowerCase());
            tags.put(file.getPath(), row);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
            return file;
        }

        /** The system scanner's part for one path: indexes a tagged file that exists, drops the row of one that is gone. */
        public Uri index(String path) {
            db.delete("audio", Media.DATA + "=?", new String[]{path});
            ContentValues row = tags.get(path);
            Uri uri = null;
            if (row != null && new File(path).exists()) {
                row.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, db.insert("audio", null, row));
            }
            return uri;
        }

        /** Tells the media store's observers that it changed. */
        public static void changed() {
            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Media.EXTERNAL_CONTENT_URI, null);
        }

        public int count() {
            return (int) android.database.DatabaseUtils.queryNumEntries(db, "audio");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return uri.equals(Media.EXTERNAL_CONTENT_URI) ? db.query("audio", projection, selection, args, null, null, sort) : null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The system media scanner: indexes each path in the media store, reports back on the main thread, then the store tells its observers. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /** When set, the scanner is still busy: its reports wait here. */
        public static List<Runnable> held;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
            MediaStoreFake store = (MediaStoreFake) ShadowContentResolver.getProvider(Media.EXTERNAL_CONTENT_URI);
            List<Runnable> reports = held != null ? held : new ArrayList<>();
            for (String path : paths) {
                Uri uri = store == null ? null : store.index(path);
                if (callback != null) reports.add(() -> callback.onScanCompleted(path, uri));
            }
            reports.add(MediaStoreFake::changed);
            if (reports != held) reports.forEach(new Handler(Looper.getMainLooper())::post);
        }
    }
}
