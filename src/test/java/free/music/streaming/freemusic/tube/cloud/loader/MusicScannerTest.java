package free.music.streaming.freemusic.tube.cloud.loader;

import static free.music.streaming.freemusic.tube.cloud.LocalKit.MediaStoreFake.song;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.click;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.screen;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.tap;
import static free.music.streaming.freemusic.tube.cloud.LocalKit.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.LocalKit;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.MusicDao;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;
import free.music.streaming.freemusic.tube.cloud.settings.LocalScanFragment;

/** J36: the local music scan walks storage, has the system index what it found and imports the media store. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalKit.Scanner.class)
public class MusicScannerTest {
    private final AppHost host = new AppHost();
    private final LocalKit.MediaStoreFake media = LocalKit.MediaStoreFake.install();

    @After
    public void tearDown() {
        host.close();
    }

    private static MusicDao dao() {
        return DataStoreManager.getInstance().getSession().getMusicDao();
    }

    private static Map<String, MusicType> stored() {
        Map<String, MusicType> songs = new TreeMap<>();
        for (Music music : dao().loadAll()) songs.put(music.getTitle(), music.getMusicType());
        return songs;
    }

    @Test
    public void firstLaunchGrantImportsTheDeviceMusicAndDownloadedVideosAndPrunesGoneOnes() {
        media.index(song("Music/alpha.mp3", "Alpha Song", "Aria Vale", 200_000).getPath());
        media.index(song("Music/ring.mp3", "Ring", "Phone", 4_000).getPath());
        song("Music/deep/inner/beta.MP3", "Beta Song", "Milo Reyes", 95_000);
        song(".hidden/gamma.mp3", "Gamma", "Nobody", 100_000);
        song("FreeStreamingMusic/Nova Quartet - Night Drive.mp4", "Night Drive", "Nova Quartet", 180_000);
        LocalKit.saved("Gone Clip", MusicType.LOCAL_MP4, "/gone.mp4");
        PreferenceUtils.putBoolean("PREFS_KEY_FIRST_START", false);
        PreferenceUtils.putBoolean("CUSTOMIZED_PAGE_FIRST_USE", false);
        MainActivity main = host.launch(MainActivity.class);
        assertEquals(7, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(7, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        until(host, "walk imported beta", () -> stored().containsKey("Beta Song"));
        assertEquals("{Alpha Song=LOCAL_MP3, Beta Song=LOCAL_MP3, Nova Quartet - Night Drive=LOCAL_MP4}", stored().toString());
        assertEquals("Nova Quartet", dao().queryBuilder().where(MusicDao.Properties.MusicType.eq(MusicType.LOCAL_MP4.ordinal())).unique().getArtist());
        assertFalse(AppPrefs.isFirstLaunch());
        main.findViewById(R.id.navigation_library).performClick();
        host.settle();
        tap(host, main, "Local music");
        String shown = screen(main);
        assertTrue(shown, shown.contains("\"Alpha Song\"") && shown.contains("\"Night Drive\"") && shown.contains("Play all (3)"));
    }

    @Test
    public void scanFromLocalMusicImportsNewSongsAndShowsThem() {
        LocalKit.saved("Alpha Song", MusicType.LOCAL_MP3, song("Music/alpha.mp3", "Alpha Song", "Aria Vale", 200_000).getPath());
        song("Download/beta.mp3", "Beta Song", "Milo Reyes", 95_000);
        PreferenceUtils.putBoolean("is_frist", false);
        MainActivity main = LocalKit.library(host);
        tap(host, main, "Local music");
        click(host, main.findViewById(R.id.iv_scan));
        LocalScanFragment scan = LocalKit.shown(main, LocalScanFragment.class);
        until(host, "scan done", () -> scan.getView().findViewById(R.id.iv_complete).getVisibility() == 0);
        String shown = screen(main);
        assertTrue(shown, shown.contains("\"1 new songs found on this device\"") && shown.contains("\"100%\""));
        assertEquals("{Alpha Song=LOCAL_MP3, Beta Song=LOCAL_MP3}", stored().toString());
        tap(host, main, "OK");
        shown = screen(main);
        assertTrue(shown, shown.contains("\"Beta Song\"") && shown.contains("Play all (2)"));
    }

    @Test
    public void leavingTheScanEarlyNotifiesTheCountAndTheNotificationOpensLocalMusic() {
        LocalKit.saved("Alpha Song", MusicType.LOCAL_MP3, song("Music/alpha.mp3", "Alpha Song", "Aria Vale", 200_000).getPath());
        song("Music/beta.mp3", "Beta Song", "Milo Reyes", 95_000);
        PreferenceUtils.putBoolean("is_frist", false);
        MainActivity main = LocalKit.library(host);
        tap(host, main, "Local music");
        LocalKit.Scanner.held = new ArrayList<>();
        click(host, main.findViewById(R.id.iv_scan));
        until(host, "walk done", () -> LocalKit.Scanner.held.size() == 3);
        tap(host, main, "Cancel");
        LocalKit.Scanner.held.forEach(Runnable::run);
        host.settle();
        Notification notification = shadowOf((NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9);
        assertEquals("1 new songs found on this device", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        host.app().sendBroadcast(shadowOf(notification.contentIntent).getSavedIntent());
        host.settle();
        PlayBannerActivity opened = Robolectric.buildActivity(PlayBannerActivity.class, shadowOf(host.app()).getNextStartedActivity()).setup().get();
        host.settle();
        String shown = screen(opened);
        assertTrue(shown, shown.contains("\"Local music\"") && shown.contains("\"Beta Song\"") && shown.contains("Play all (2)"));
    }

    @Test
    public void mediaStoreChangesImportOnlyNewSongsOutsideTheDownloadDirectory() {
        LocalKit.saved("Alpha Song", MusicType.LOCAL_MP3, song("Music/alpha.mp3", "Alpha Song", "Aria Vale", 200_000).getPath());
        PreferenceUtils.putBoolean("is_frist", false);
        MainActivity main = LocalKit.library(host);
        tap(host, main, "Local music");
        media.index(song("Music/beta.mp3", "Beta Song", "Milo Reyes", 95_000).getPath());
        LocalKit.MediaStoreFake.changed();
        media.index(song("FreeStreamingMusic/own.mp3", "Own Download", "App", 95_000).getPath());
        LocalKit.MediaStoreFake.changed();
        media.index(song("Music/short.mp3", "Short", "Phone", 9_000).getPath());
        LocalKit.MediaStoreFake.changed();
        until(host, "beta stored", () -> stored().containsKey("Beta Song"));
        assertEquals("{Alpha Song=LOCAL_MP3, Beta Song=LOCAL_MP3}", stored().toString());
        until(host, "beta shown", () -> screen(main).contains("\"Beta Song\""));
        assertTrue(screen(main).contains("Play all (2)"));
    }
}
