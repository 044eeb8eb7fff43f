package free.music.streaming.freemusic.tube.cloud.loader;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.click;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.screen;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.OnlinePlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayListDao;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

/** J42: online playlists saved to the Library, their song counts kept fresh from their backends, and their deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PlayListFavoriteHelperTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private static OnlinePlayListDao dao() {
        return DataStoreManager.getInstance().getSession().getOnlinePlayListDao();
    }

    /** Saved lists by name: "type address count". */
    private static Map<String, String> saved() {
        Map<String, String> lists = new TreeMap<>();
        for (OnlinePlayList p : dao().loadAll()) lists.put(p.getPlayListName(), p.getOnlinePlayListType() + " " + p.getOnlineAddress() + " " + p.getMusicCount());
        return lists;
    }

    @Test
    public void favouriteOnlinePlaylistIsSavedToTheLibraryAndDeletedFromIt() {
        MainActivity main = LocalKit.library(host);
        main.findViewById(R.id.navigation_home).performClick();
        tap(host, main, "Mornings");
        tap(host, main, "Easy Mornings");
        click(host, main.findViewById(R.id.iv_favorite_playlist));
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        assertEquals("{Easy Mornings=LOCAL 102 4}", saved().toString());
        click(host, main.findViewById(R.id.iv_favorite_playlist));
        tap(host, LocalKit.dialog(), "OK");
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertEquals("{}", saved().toString());
        click(host, main.findViewById(R.id.iv_favorite_playlist));
        main.onBackPressed();
        main.onBackPressed();
        main.findViewById(R.id.navigation_library).performClick();
        host.settle();
        String shown = screen(main);
        assertTrue(shown, shown.contains("\"Favorite playlists (1)\"") && shown.contains("\"Easy Mornings\""));
        click(host, LocalKit.inRow(main.getWindow().getDecorView(), "Easy Mornings", R.id.iv_play_list_menu));
        LocalKit.menu(host, "Delete");
        tap(host, LocalKit.dialog(), "Delete");
        assertEquals("{}", saved().toString());
        assertTrue(!screen(main).contains("Easy Mornings"));
    }

    private static void save(String name, OnlinePlayListType type, String address, int count, long updated) {
        dao().insert(new OnlinePlayList(null, name, updated, updated, "", type, 0L, address, count));
    }

    private static String count(MainActivity main, String name) {
        return ((TextView) LocalKit.inRow(main.getWindow().getDecorView(), name, R.id.tv_count)).getText().toString();
    }

    @Test
    public void libraryRefreshesUnknownOrDayOldCountsFromEachBackend() {
        long now = System.currentTimeMillis(), old = now - 2 * 86_400_000L;
        save("Old Name", OnlinePlayListType.SOUND_CLOUD, "101", -1, now);
        save("Aria Vale", OnlinePlayListType.ARTIST_SONGS, "1", -1, now);
        save("Jazz After Dark", OnlinePlayListType.YOUTUBE_IMPORT, "103", 1, old);
        save("Chill", OnlinePlayListType.GENRES, "2", 9, now);
        save("Gone", OnlinePlayListType.SOUND_CLOUD, "999", -1, now);
        MainActivity main = LocalKit.library(host);
        LocalKit.until(host, "counts", () -> dao().queryBuilder().where(OnlinePlayListDao.Properties.MusicCount.eq(-1)).count() == 1);
        assertEquals("{Aria Vale=ARTIST_SONGS 1 4, Chill=GENRES 2 9, Gone=SOUND_CLOUD 999 -1, Jazz After Dark=YOUTUBE_IMPORT 103 4, Pop Hits=SOUND_CLOUD 101 6}", saved().toString());
        assertEquals("4 songs", count(main, "Jazz After Dark"));
        assertEquals("9 songs", count(main, "Chill"));
        assertEquals("", count(main, "Gone"));
        assertEquals("4 songs", count(main, "Aria Vale"));
    }
}
