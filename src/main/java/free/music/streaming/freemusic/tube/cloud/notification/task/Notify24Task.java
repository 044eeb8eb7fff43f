/*
 * Arms a single exact alarm 24 hours from the moment schedule is called. When triggered and
 * eligible, it posts notification 7, with text that depends on whether downloads are enabled.
 * Unlike the clock-time tasks, show never reschedules, so the alarm fires again only if schedule
 * is called elsewhere.
 */
package free.music.streaming.freemusic.tube.cloud.notification.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;
import free.music.streaming.freemusic.tube.cloud.notification.AlarmHelper;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

public class Notify24Task extends BaseNotificationTask {
  @Override
  public void schedule() {
    // 24 * 60 * 60 * 1000 is 86,400,000 ms, which fits in an int before being added to the long
    // current time.
    long startTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    AlarmManager alarmManager = (AlarmManager) AppContext.getContext().getSystemService(Context.ALARM_SERVICE);
    AlarmHelper.scheduleExact(alarmManager, startTime, getPendingIntent());
  }

  @Override
  public void show() {
    boolean canShow = isEligible();
    if (!canShow) {
      // Returns without re-arming, so an ineligible trigger ends this task until it is scheduled
      // again.
      return;
    }
    // The show counts toward the daily limits only when it passes eligibility.
    NotificationStats.getInstance().recordShow();

    Intent action = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
    action.putExtra("extra", "extra_notify_24");
    action.putExtra("FRAGMENT_BUNDLE", new Bundle());
    PendingIntent intent = PendingIntent.getBroadcast(AppContext.getContext(),
        getId(), action, PendingIntent.FLAG_UPDATE_CURRENT);
    // Downloads enabled picks the _dl text, otherwise the _no_dl text.
    String content = AppPrefs.isDownloadEnabled() ?
        AppContext.getContext().getString(R.string.notification_content_24_dl) :
        AppContext.getContext().getString(R.string.notification_content_24_no_dl);
    // After posting, nothing re-arms the alarm, so this notification appears at most once per
    // schedule call.
    NotificationHelper.showNotification(getId(), "",
        content,
        intent);
  }

  @Override
  public int getId() {
    return 7;
  }
}
