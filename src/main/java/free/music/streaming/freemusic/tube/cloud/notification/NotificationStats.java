/*
 * Keeps per-day notification counters in preferences and cancels or re-arms the alarms of the task
 * objects held in NotificationManagerHolder. The counters belong to the day stored under
 * NOTIFY_LAST_SHOW_DATE, compared against today's start. The readers return 0 for a stale day
 * without writing anything. The recorders zero the counters first when the day has changed, then
 * update them. Tasks check these values before posting and call recordShow when they post.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TimeUtils;
import free.music.streaming.freemusic.tube.cloud.notification.task.NotificationTask;

public class NotificationStats {
  private static NotificationStats instance;
  public static NotificationStats getInstance() {
    if (instance == null) {
      // Creation locks on NotificationManagerHolder.class, not on this class, so the second null
      // check runs under that lock.
      synchronized (NotificationManagerHolder.class) {
        if (instance == null) {
          instance = new NotificationStats();
        }
      }
    }
    return instance;
  }
  public void rescheduleAll() {
    for (NotificationTask notificationTask : NotificationManagerHolder.notifyTypes) {
      notificationTask.cancel();
      notificationTask.schedule();
    }
  }
  private void rescheduleNotify24() {
    NotificationManagerHolder.likingType.cancel();
    NotificationManagerHolder.likingType.schedule();
  }
  private void rescheduleNotify48() {
    NotificationManagerHolder.trendingType.cancel();
    NotificationManagerHolder.trendingType.schedule();
  }


  /**
   * Re-arms only likingType and trendingType, unlike rescheduleAll, which walks the whole
   * notifyTypes list.
   */
  public void rescheduleLongTerm() {
    rescheduleNotify24();
    rescheduleNotify48();
  }

  public void cancelLongTerm() {
    cancelNotify24();
    cancelNotify48();
  }

  private void cancelNotify48() {
    NotificationManagerHolder.trendingType.cancel();
  }

  private void cancelNotify24() {
    NotificationManagerHolder.likingType.cancel();
  }

  public void recordShow() {
    long lastShowTime = PreferenceUtils.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
    long todayStart = TimeUtils.getTodayStart().getTime();
    // counters are kept per day and reset when the day changes
    if (lastShowTime != todayStart) {
      PreferenceUtils.putLong("NOTIFY_LAST_SHOW_DATE", todayStart);
      PreferenceUtils.putInt("NOTIFY_CLICK_COUNT", 0);
      PreferenceUtils.putInt("NOTIFY_NO_CLICK_COUNT", 0);
    }
    // Right after a day change this reads the zero just written, so the first show of a day stores
    // 1, the next stores 2.
    int count = PreferenceUtils.getInt("NOTIFY_NO_CLICK_COUNT", 0);
    PreferenceUtils.putInt("NOTIFY_NO_CLICK_COUNT", ++count);

    // Stored as an absolute time and never reset by the day change, so the minimum gap between
    // notifications still applies across midnight.
    PreferenceUtils.putLong("NOTIFY_LAST_SHOW_TIME", System.currentTimeMillis());
  }

  public int getNoClickCount() {
    long lastShowTime = PreferenceUtils.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
    long todayStart = TimeUtils.getTodayStart().getTime();
    // A stored date from an earlier day means the counters are stale, so 0 is returned instead of
    // the old value.
    if (lastShowTime == todayStart) {
      return PreferenceUtils.getInt("NOTIFY_NO_CLICK_COUNT", 0);
    } else {
      return 0;
    }
  }

  public void recordClick() {
    long lastShowTime = PreferenceUtils.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
    long todayStart = TimeUtils.getTodayStart().getTime();
    if (lastShowTime != todayStart) {
      PreferenceUtils.putLong("NOTIFY_LAST_SHOW_DATE", todayStart);
      PreferenceUtils.putInt("NOTIFY_CLICK_COUNT", 0);
    }
    // Any click ends the streak of unclicked shows, on any day, while the click count only grows
    // within the current day.
    PreferenceUtils.putInt("NOTIFY_NO_CLICK_COUNT", 0);
    int count = PreferenceUtils.getInt("NOTIFY_CLICK_COUNT", 0);
    PreferenceUtils.putInt("NOTIFY_CLICK_COUNT", ++count);
  }

  public int getClickCount() {
    long lastShowTime = PreferenceUtils.getLong("NOTIFY_LAST_SHOW_DATE", 0L);
    long todayStart = TimeUtils.getTodayStart().getTime();
    if (lastShowTime == todayStart) {
      return PreferenceUtils.getInt("NOTIFY_CLICK_COUNT", 0);
    } else {
      return 0;
    }
  }

  /**
   * Returns 0 when nothing has been shown, so any later current time passes a time-gap check.
   */
  public long getLastShowTime() {
    return PreferenceUtils.getLong("NOTIFY_LAST_SHOW_TIME", 0L);
  }
}
