package free.music.streaming.freemusic.tube.cloud.play;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.settings.PermissionsActivity;
import free.music.streaming.freemusic.tube.cloud.settings.dialog.FloatSwitchDialog;

/** J30: the floating video window. */
@RunWith(RobolectricTestRunner.class)
public class FloatPlayerManagerTest {
    private final AppHost host = new AppHost();
    private PlayService service;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        media(60000);
        service = host.service(PlayService.class);
        PreferenceUtils.putBoolean("USE_IN_APP_PLAYER", true);
        PreferenceUtils.putBoolean("USE_IN_APP_PLAYER_FLAG", true);
    }

    @After
    public void tearDown() {
        main.destroy();
        host.close();
    }

    /** Plays a home video, then leaves the app. */
    private void playAndLeave() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        host.settle();
        tapRow(host, main.get().getWindow().getDecorView(), "City Lullaby");
        advance(host, 1000);
        assertTrue(service.isPlaying());
        main.pause().stop();
        host.settle();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private View floating() {
        for (View v : windows()) if (v instanceof FloatPlayView) return v;
        return null;
    }

    @Test
    public void leavingTheAppKeepsTheVideoPlayingInAFloatingWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceUtils.putBoolean("FLOAT_WINDOW_ENABLE", true);
        playAndLeave();
        View window = floating();
        assertTrue(service.isPlaying());
        assertEquals("the video shows in the window", 1, ((ViewGroup) window.findViewById(R.id.play_view)).getChildCount());
        tap(host, window, R.id.play_button);
        assertTrue(service.isPaused());
        tap(host, window, R.id.play_button);
        tap(host, window, R.id.next_button);
        assertEquals("Sprint Home", service.getCurrentMusic().getShowTitle());
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent open = shadowOf(host.app()).getNextStartedActivity();
        assertEquals("hello.free.music.offline.trending.music.ACTION_OPEN_PLAY_ACTION", open.getAction());
        tap(host, window, R.id.close_button);
        assertNull(floating());
        assertTrue(service.isIdle());
    }

    @Test
    public void withTheWindowSwitchedOffPlaybackPausesAndTheSwitchIsOffered() {
        ShadowSettings.setCanDrawOverlays(true);
        playAndLeave();
        assertTrue(service.isPaused());
        assertNull(floating());
        PlayService.startWithAction(host.app(), "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PLAY_PAUSE_NOTIFY");
        host.settle();
        advance(host, 600);
        assertTrue(service.isPaused());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof FloatSwitchDialog);
        tap(host, offer.getWindow().getDecorView(), R.id.tv_ok);
        assertTrue(AppPrefs.isFloatWindowEnabled());
        PlayService.startWithAction(host.app(), "free.music.streaming.freemusic.tube.cloud.ACTION_MEDIA_PLAY_PAUSE_NOTIFY");
        host.settle();
        advance(host, 600);
        assertTrue(service.isPlaying());
        assertNotNull(floating());
    }

    @Test
    public void withoutTheOverlayPermissionPlaybackPausesAndItIsAskedFor() {
        PreferenceUtils.putBoolean("FLOAT_WINDOW_ENABLE", true);
        playAndLeave();
        assertTrue(service.isPaused());
        assertEquals(PermissionsActivity.class.getName(), shadowOf(host.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
