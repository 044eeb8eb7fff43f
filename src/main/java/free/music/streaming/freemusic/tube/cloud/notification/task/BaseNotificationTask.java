/*
 * Supplies what the alarm-driven notification tasks share: an eligibility check built from
 * NotificationStats, rescheduling as cancel then schedule, a broadcast PendingIntent keyed by the
 * task id, and the next occurrence of a clock time. Subclasses provide schedule, show and getId.
 * Their alarms fire the broadcast built by getPendingIntent.
 */
package free.music.streaming.freemusic.tube.cloud.notification.task;

import android.app.PendingIntent;
import android.content.Intent;

import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.notification.AlarmHelper;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

import java.util.Calendar;

public abstract class BaseNotificationTask implements NotificationTask {

  public boolean isEligible() {
    // Any started activity blocks the notification before any stats are read.
    if (FreeStreamingMusicApplication.getInstance().getActivityCount() > 0) {
      return false;
    }

    final int notifyCount = NotificationStats.getInstance().getClickCount();
    final int noClickCount = NotificationStats.getInstance().getNoClickCount();
    long lastShowTime = NotificationStats.getInstance().getLastShowTime();
    // daily limits and at least five minutes since the last notification
    if (notifyCount < 2 && noClickCount < 3 && ((System.currentTimeMillis() - lastShowTime) > 300000)) {
      return true;
    }
    return false;
  }

  public void reschedule() {
    // Cancel runs before schedule, so the alarm removed is the old one and not the new one.
    cancel();
    schedule();
  }

  @Override
  public void cancel() {
    AlarmHelper.cancelAlarm(AppContext.getContext(), getId());
  }

  public PendingIntent getPendingIntent() {
    return createPendingIntent(getId());
  }

  protected PendingIntent createPendingIntent(int startApp) {
    Intent intent = new Intent("free.music.streaming.freemusic.tube.cloud.ACTION_ALARM_OPEN");
    intent.putExtra("NOTIFY_TYPE", startApp);
    // The id is used as the request code, so each task keeps its own PendingIntent, and
    // FLAG_UPDATE_CURRENT overwrites the extras of an existing one with that code.
    return PendingIntent.getBroadcast(AppContext.getContext(), startApp, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  protected long computeTriggerTime(int hour, int minute) {
    long now = System.currentTimeMillis();
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(now);
    c.set(Calendar.HOUR_OF_DAY, hour);
    c.set(Calendar.MINUTE, minute);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    long startTime = c.getTimeInMillis();
    // For hour 15, a call at 14:00 returns today 15:00. A call at 16:30, or at exactly
    // 15:00:00.000, moves to 15:00 tomorrow.
    if (startTime > now) {
      return startTime;
    }
    c.add(Calendar.DAY_OF_MONTH, 1);
    return c.getTimeInMillis();
  }
}
