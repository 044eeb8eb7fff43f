/*
 * Schedules exact wake-up alarms that fire the alarm-open broadcast, cancels them, and registers
 * one shared AlarmReceiver to handle them. scheduleExact asks getScheduler for an implementation
 * that fits the running API level, then hands it the alarm. cancelAlarm rebuilds a broadcast
 * PendingIntent with the same action and uses the notify type as its request code. It can only
 * cancel an alarm whose PendingIntent was created with that same action and request code.
 * registerAlarmReceiver and unregisterAlarmReceiver act on the same static receiver instance, so
 * they are meant to be called in pairs.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

/**
 * Handle Alarm manager
 */
public class AlarmHelper {
    /**
     * One receiver instance for the whole process, so unregisterReceiver gets the exact object
     * that registerReceiver was given.
     */
    private final static AlarmReceiver alarmReceiver = new AlarmReceiver();

    public static void scheduleExact(AlarmManager alarmManager, long triggerAtMillis,
                                     PendingIntent pendingIntent) {
        // A new scheduler object is created on every call; it holds no state, so nothing is shared
        // between alarms.
        getScheduler().schedule(alarmManager, triggerAtMillis, pendingIntent);
    }

    public static void cancelAlarm(Context context, int notifyType) {
        Intent alarmIntent = new Intent("free.music.streaming.freemusic.tube.cloud.ACTION_ALARM_OPEN");
        // PendingIntent matching ignores extras, so the request code notifyType is what tells one
        // alarm type's PendingIntent from another with the same action.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyType, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Removes any alarm whose PendingIntent matches the one rebuilt above; if none was set,
        // nothing happens.
        alarmManager.cancel(pendingIntent);
    }

    public static void registerAlarmReceiver() {
        IntentFilter filter = new IntentFilter("free.music.streaming.freemusic.tube.cloud.ACTION_ALARM_OPEN");
        // Registered on the application context, so the receiver outlives any single activity
        // until unregisterAlarmReceiver runs.
        AppContext.getContext().registerReceiver(alarmReceiver, filter);
    }

    public static void unregisterAlarmReceiver() {
        // Android throws IllegalArgumentException here if the receiver is not currently
        // registered.
        AppContext.getContext().unregisterReceiver(alarmReceiver);
    }

    /**
     * Picks the scheduler that fits the running API level.
     */
    public static AlarmScheduler getScheduler() {
        // Checks run from highest to lowest level. For example, on API 21 the first test fails and
        // the second passes, giving Api19AlarmScheduler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new Api23AlarmScheduler();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new Api19AlarmScheduler();
        }
        return new LegacyAlarmScheduler();
    }

    private interface AlarmScheduler {
        void schedule(AlarmManager am, long timeout, PendingIntent pendingIntent);
    }

    @TargetApi(23)
    private static final class Api23AlarmScheduler implements AlarmScheduler {
        @Override
        public void schedule(AlarmManager am, long timeout, PendingIntent pendingIntent) {
            try {
                // RTC_WAKEUP treats timeout as wall-clock milliseconds and wakes the device. The
                // call goes through reflection, so any reflective failure drops to the catch
                // block.
                am.getClass().getMethod("setExactAndAllowWhileIdle", int.class, long.class, PendingIntent.class)
                        .invoke(am, AlarmManager.RTC_WAKEUP, timeout, pendingIntent);
            } catch (ReflectiveOperationException ex) {
                // Falls back to setExact when the method can't be called
                am.setExact(AlarmManager.RTC_WAKEUP, timeout, pendingIntent);
            }
        }
    }

    @TargetApi(19)
    private static final class Api19AlarmScheduler implements AlarmScheduler {
        @Override
        public void schedule(AlarmManager am, long timeout, PendingIntent pendingIntent) {
            // From API 19 on, AlarmManager.set may be batched and delayed, so setExact is used to
            // keep the trigger time.
            am.setExact(AlarmManager.RTC_WAKEUP, timeout, pendingIntent);
        }
    }

    private static final class LegacyAlarmScheduler implements AlarmScheduler {
        @Override
        public void schedule(AlarmManager am, long timeout, PendingIntent pendingIntent) {
            // Below API 19, set already fires at the given time.
            am.set(AlarmManager.RTC_WAKEUP, timeout, pendingIntent);
        }
    }
}
