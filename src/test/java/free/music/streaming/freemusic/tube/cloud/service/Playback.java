package free.music.streaming.freemusic.tube.cloud.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** Test fixture for the player tests: media the shadow player can play, the main screen, taps and time. */
public final class Playback {
    public static final List<DataSource> opened = new ArrayList<>();
    private static final Map<DataSource, ShadowMediaPlayer.MediaInfo> special = new HashMap<>();

    /**
     * Every source the player opens plays for ms milliseconds, save those given to fail. The float player starts in
     * the app.
     */
    public static void media(int ms) {
        FloatPlayerManager.getInstance().setPlayState(DisplayMode.NONE);
        opened.clear();
        special.clear();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            opened.add(ds);
            return special.getOrDefault(ds, new ShadowMediaPlayer.MediaInfo(ms, 0));
        });
    }

    /** The source reports the error after playing for the given time. */
    public static void fails(String source, int after, int what, int extra) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(5000, 0);
        info.scheduleErrorAtOffset(after, what, extra);
        special.put(DataSource.toDataSource(source), info);
    }

    /** The main screen as the app shows it after its first run, with downloads granted by the server. */
    public static MainActivity home(AppHost host) {
        PreferenceUtils.putBoolean("PREFS_KEY_FIRST_START", false);
        PreferenceUtils.putBoolean("DOWN_ENABLE", true);
        return host.launch(MainActivity.class);
    }

    /** Taps the list row that shows the text. */
    public static void tapRow(AppHost host, View root, String text) {
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        host.settle();
    }

    /** Taps the view with the id under the root. */
    public static void tap(AppHost host, View root, int id) {
        root.findViewById(id).performClick();
        host.settle();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void advance(AppHost host, long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.settle();
    }

    /** The titles the app keeps in its local play list of that type. */
    public static List<String> listed(LocalPlayListType type) {
        DaoSession session = DataStoreManager.getInstance().getSession();
        long id = session.getPlayListDao().queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(type.ordinal())).unique().getPlayListId();
        List<String> out = new ArrayList<>();
        for (PlayMusicTable row : session.getPlayMusicTableDao().queryBuilder().where(PlayMusicTableDao.Properties.PlayListId.eq(id)).list()) {
            out.add(row.getMusic().getShowTitle());
        }
        return out;
    }

    public static Music song(String title) {
        return new Music(null, MusicType.LOCAL_MP3, title, "Aria Vale", null, null, 5000, "/music/" + title + ".mp3", 0, 0, null, false, 0, false);
    }

    public static List<Music> songs(String... titles) {
        List<Music> list = new ArrayList<>();
        for (String t : titles) list.add(song(t));
        return list;
    }
}
