package free.music.streaming.freemusic.tube.cloud.locker;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.MusicType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.receiver.ScreenStateObservable;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J31: the lock-screen player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LockerActivityTest.Wallpaper.class)
public class LockerActivityTest {
    /** Robolectric's own wallpaper shadow needs an SDK 36 class; this one leaves WallpaperManager as it is. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
    }

    private final AppHost host = new AppHost();
    private PlayService service;

    @Before
    public void setUp() {
        media(60000);
        service = host.service(PlayService.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static Music video(MusicType type, String title, String path) {
        return new Music(null, type, title, "Nova Quartet", null, null, 60000, path, 0, 0, null, false, 0, false);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlayerOpensTheLockScreenPlayerForAVideo() {
        MainActivity main = host.launch(MainActivity.class);
        service.play(List.of(video(MusicType.LOCAL_MP4, "Blue Hour", "/movies/blue.mp4"), song("A")), 0);
        advance(host, 1000);
        View bar = main.findViewById(R.id.banner);
        tap(host, bar, R.id.play_banner_click_view);
        tap(host, bar, R.id.play_locker);
        LockerActivity locker = host.follow(main, LockerActivity.class);
        View screen = locker.getWindow().getDecorView();
        assertEquals("Blue Hour", text(screen, R.id.tv_title));
        assertFalse(text(screen, R.id.tv_time).isEmpty());
        assertFalse(text(screen, R.id.tv_month).isEmpty());

        tap(host, screen, R.id.iv_play);
        assertTrue(service.isPaused());
        tap(host, screen, R.id.iv_next);
        assertEquals("A", text(screen, R.id.tv_title));
        tap(host, screen, R.id.iv_favorite);
        assertEquals(List.of("A"), listed(LocalPlayListType.FAVORITE));

        advance(host, 4000);
        assertEquals("low-power mode dims the screen", 0.1f, locker.getWindow().getAttributes().alpha, 0.01f);
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        assertTrue("sliding unlocks", locker.isFinishing());
    }

    @Test
    public void theScreenComingOnWhilePlayingOpensTheLockScreenPlayerWhenTheSettingIsOn() {
        ScreenStateObservable screen = ScreenStateObservable.getInstance(host.app());
        service.update(screen, true);
        assertNull("nothing plays", shadowOf(host.app()).getNextStartedActivity());
        service.play(List.of(song("A")), 0);
        advance(host, 1000);
        PreferenceUtils.putBoolean("LOCKER_ENABLE", false);
        service.update(screen, true);
        assertNull("the setting is off", shadowOf(host.app()).getNextStartedActivity());
        PreferenceUtils.putBoolean("LOCKER_ENABLE", true);
        service.update(screen, true);
        assertEquals(LockerActivity.class.getName(), shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedScreenKeepsOnlyTracksThatMayPlayThere() {
        PreferenceUtils.putBoolean("USE_IN_APP_PLAYER", true);
        service.play(List.of(video(MusicType.YOUTUBE, "Morning Light", "trk01MornLt"), song("A")), 0);
        advance(host, 1000);
        assertTrue(service.isPlaying());
        shadowOf((PowerManager) host.app().getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        service.update(ScreenStateObservable.getInstance(host.app()), true);
        host.settle();
        assertEquals("A", service.getCurrentMusic().getShowTitle());
        assertEquals(1, service.getPlayList().size());

        shadowOf((PowerManager) host.app().getSystemService(Context.POWER_SERVICE)).setIsInteractive(true);
        shadowOf((KeyguardManager) host.app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        service.update(ScreenStateObservable.getInstance(host.app()), false);
        assertEquals(2, service.getPlayList().size());
        PlayService.startWithAction(host.app(), "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_NEXT_NOTIFY");
        host.settle();
        assertEquals("the locked screen skips the video", "A", service.getCurrentMusic().getShowTitle());
    }
}
