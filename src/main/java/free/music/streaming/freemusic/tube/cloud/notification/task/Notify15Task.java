/*
 * Arms an exact alarm for the next 15:00. When triggered, it posts a fixed-text notification with
 * id 4 if the base eligibility check passes. Eligible or not, it re-arms afterwards, so the task
 * repeats daily.
 */
package free.music.streaming.freemusic.tube.cloud.notification.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;
import free.music.streaming.freemusic.tube.cloud.notification.AlarmHelper;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

public class Notify15Task extends BaseNotificationTask {
  @Override
  public void schedule() {
    long startTime = computeTriggerTime(15, 0);
    AlarmManager alarmManager = (AlarmManager) AppContext.getContext().getSystemService(Context.ALARM_SERVICE);
    AlarmHelper.scheduleExact(alarmManager, startTime, getPendingIntent());
  }

  @Override
  public void show() {
    boolean canShow = isEligible();
    if (!canShow) {
      // Not posting still re-arms, otherwise the daily chain would stop at the first ineligible
      // trigger.
      reschedule();
      return;
    }
    // Recorded before posting, which counts this show as unclicked and starts the minimum gap.
    NotificationStats.getInstance().recordShow();

    Intent action = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
    action.putExtra("extra", "extra_notify_15");
    action.putExtra("FRAGMENT_BUNDLE", new Bundle());
    // Request code 4 and the click action keep this PendingIntent apart from the alarm one, which
    // uses a different action.
    PendingIntent intent = PendingIntent.getBroadcast(AppContext.getContext(),
        getId(), action, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationHelper.showNotification(getId(), "",
        AppContext.getContext().getString(R.string.notification_content_15),
        intent);
    // When this runs at or after 15:00, computeTriggerTime rolls over to 15:00 on the next day.
    reschedule();
  }

  @Override
  public int getId() {
    return 4;
  }
}
