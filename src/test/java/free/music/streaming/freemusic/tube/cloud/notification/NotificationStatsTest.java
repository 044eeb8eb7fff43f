package free.music.streaming.freemusic.tube.cloud.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Map;
import java.util.TreeMap;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.splash.SplashActivity;

/** J56: opening the app cancels the 24 h and 48 h reminders; leaving it schedules them again from then. */
@RunWith(RobolectricTestRunner.class)
public class NotificationStatsTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private Map<Integer, Long> alarms() {
        Map<Integer, Long> byType = new TreeMap<>();
        AlarmManager am = (AlarmManager) host.app().getSystemService(Context.ALARM_SERVICE);
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) byType.put(shadowOf(a.operation).getSavedIntent().getIntExtra("NOTIFY_TYPE", 0), a.triggerAtTime);
        return byType;
    }

    @Test
    public void theSplashCancelsTheExitRemindersAndLeavingSchedulesThem() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        host.settle();
        assertEquals("[3, 4, 5, 6]", alarms().keySet().toString());
        long left = System.currentTimeMillis();
        splash.pause().stop();
        host.settle();
        Map<Integer, Long> alarms = alarms();
        assertEquals("[3, 4, 5, 6, 7, 8]", alarms.keySet().toString());
        assertTrue(Math.abs(alarms.get(7) - left - 86400000L) < 60000);
        assertTrue(Math.abs(alarms.get(8) - left - 2 * 86400000L) < 60000);
        splash.destroy();
    }
}
