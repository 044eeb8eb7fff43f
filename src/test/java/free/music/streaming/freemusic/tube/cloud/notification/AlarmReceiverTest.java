package free.music.streaming.freemusic.tube.cloud.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import free.music.streaming.freemusic.tube.cloud.AppHost;
import free.music.streaming.freemusic.tube.cloud.Screens;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** J55: the start schedules the engagement alarms; an alarm shows its notification within the daily limits; a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final AppHost host = new AppHost();
    private final AlarmManager am = (AlarmManager) host.app().getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager nm = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        host.close();
    }

    private Map<Integer, ScheduledAlarm> alarms() {
        Map<Integer, ScheduledAlarm> byType = new TreeMap<>();
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) byType.put(shadowOf(a.operation).getSavedIntent().getIntExtra("NOTIFY_TYPE", 0), a);
        return byType;
    }

    private Notification fire(int type) throws Exception {
        alarms().get(type).operation.send();
        host.settle();
        return shadowOf(nm).getNotification(type);
    }

    @Test
    public void alarmsShowWithinTheDailyLimitsAndATapOpensTheMainPage() throws Exception {
        host.settle();
        Screens.runtimeReceiversOnly(host);
        long now = System.currentTimeMillis();
        Map<Integer, ScheduledAlarm> alarms = alarms();
        assertEquals("[3, 4, 5, 6, 7, 8]", alarms.keySet().toString());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.get(3).triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarms.get(3).triggerAtTime > now && alarms.get(3).triggerAtTime <= now + 86400000L);
        assertTrue(Math.abs(alarms.get(8).triggerAtTime - now - 2 * 86400000L) < 60000);

        Notification daily = fire(3);
        assertEquals("Start your day with some music", shadowOf(daily).getContentText());
        assertNull("five minutes must pass between two", fire(4));
        assertTrue(alarms().containsKey(4));

        daily.contentIntent.send();
        host.settle();
        Intent page = shadowOf(host.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("MAIN_DAILY", page.getStringExtra("KEY_MAIN_PAGE"));
        assertNull(shadowOf(nm).getNotification(3));
        assertEquals(1, NotificationStats.getInstance().getClickCount());

        PreferenceUtils.putLong("NOTIFY_LAST_SHOW_TIME", 0);
        assertEquals("Take a break with your favorite songs", shadowOf(fire(4)).getContentText());
        fire(4).contentIntent.send();
        PreferenceUtils.putLong("NOTIFY_LAST_SHOW_TIME", 0);
        assertNull("two clicks a day at most", fire(6));
    }
}
