package free.music.streaming.freemusic.tube.cloud.notification;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;

/** J29: the notification shown while playing and its controls. */
@RunWith(RobolectricTestRunner.class)
public class CustomNotifyManagerTest {
    private final AppHost host = new AppHost();
    private PlayService service;

    @Before
    public void setUp() {
        media(5000);
        service = host.service(PlayService.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private Notification shown() {
        NotificationManager nm = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(1);
    }

    private View controls() {
        return shown().contentView.apply(host.app(), new FrameLayout(host.app()));
    }

    private String text(int id) {
        return ((TextView) controls().findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        controls().findViewById(id).performClick();
        host.settle();
    }

    @Test
    public void playingShowsTheSongWithControlsThatReachThePlayer() {
        assertEquals(host.app().getString(R.string.notification_empty_content), text(R.id.play_notify_name));
        service.play(songs("A", "B"), 0);
        advance(host, 1000);
        assertEquals("A", text(R.id.play_notify_name));
        assertEquals("Aria Vale", text(R.id.play_notify_arts));
        assertTrue((shown().flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        tap(R.id.play_notify_play);
        assertTrue(service.isPaused());
        tap(R.id.play_notify_play);
        assertTrue(service.isPlaying());
        tap(R.id.play_notify_next);
        assertEquals("B", text(R.id.play_notify_name));
        assertTrue(service.isPlaying());

        Intent open = shadowOf(shown().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, open).setup();
        advance(host, 600);
        assertTrue("the player opens expanded", main.get().isBottomSheetExpanded());
        main.pause().stop().destroy();

        tap(R.id.play_notify_close);
        assertTrue(service.isIdle());
        assertNull(shown());
    }
}
