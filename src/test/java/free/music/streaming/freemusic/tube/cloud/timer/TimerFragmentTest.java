package free.music.streaming.freemusic.tube.cloud.timer;

import static free.music.streaming.freemusic.tube.cloud.service.Playback.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.play.PlayBannerActivity;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.widget.wheel.WheelView;

/** J33: the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class TimerFragmentTest {
    private final AppHost host = new AppHost();
    private PlayService service;
    private View screen;

    @Before
    public void setUp() {
        media(90000);
        service = host.service(PlayService.class);
        MainActivity main = home(host);
        main.findViewById(R.id.navigation_me).performClick();
        host.settle();
        View menu = find(main.getWindow().getDecorView(), "Equalizer");
        while (!(menu instanceof RecyclerView)) menu = (View) menu.getParent();
        ((RecyclerView) menu).scrollToPosition(8);
        advance(host, 100);
        tapRow(host, menu, host.app().getString(R.string.timer_title));
        screen = host.follow(main, PlayBannerActivity.class).getWindow().getDecorView();
        service.play(songs("A", "B"), 0);
        host.settle();
    }

    @After
    public void tearDown() {
        TimerManager.getInstance().stopTicking();
        TimerManager.getInstance().reset();
        host.close();
    }

    private void tap(String text) {
        find(screen, text).performClick();
        host.settle();
    }

    @Test
    public void aChosenTimeCountsDownAndStopsPlayback() {
        tap("15 minutes");
        assertEquals(host.app().getString(R.string.timer_toast_ms, 15), ShadowToast.getTextOfLatestToast());
        advance(host, 1000);
        assertNotNull(find(screen, "15 minutes    14:59"));
        advance(host, 14 * 60000);
        assertTrue(service.isPlaying());
        advance(host, 2 * 60000);
        assertTrue("stopped when the time is up", service.isIdle());
        assertEquals(-1, TimerManager.getInstance().getSelectedMinutes());
        assertNotNull(find(screen, "15 minutes"));

        service.playPause();
        tap("30 minutes");
        tap("Off");
        advance(host, 31 * 60000);
        assertTrue("off cancels the timer", service.isPlaying());
    }

    @Test
    public void aCustomTimeCanWaitForTheEndOfTheSong() {
        screen.findViewById(R.id.timer_switch_bg).performClick();
        tap("Custom");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.minute)).setValue(1);
        dialog.findViewById(R.id.dialog_custom_timer_ok).performClick();
        host.settle();
        assertEquals(host.app().getString(R.string.timer_toast_m, 1), ShadowToast.getTextOfLatestToast());
        advance(host, 62000);
        assertTrue("the song plays to its end", service.isPlaying());
        assertNotNull(find(screen, "Custom    " + host.app().getString(R.string.timer_end_close_tips)));
        advance(host, 29000);
        assertTrue(service.isIdle());
        assertEquals(-1, TimerManager.getInstance().getSelectedMinutes());

        tap("15 minutes");
        advance(host, 17 * 60000);
        assertEquals("with nothing playing the timer ends at once", -1, TimerManager.getInstance().getSelectedMinutes());
    }
}
