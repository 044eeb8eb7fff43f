/*
 * Arms an exact alarm for the next 18:00. When triggered and eligible, it loads local music off
 * the main thread and then posts notification 5. The wording and the target page depend on whether
 * downloads are enabled and whether any music was found. Both outcomes of the load re-arm the
 * alarm.
 */
package free.music.streaming.freemusic.tube.cloud.notification.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.EmptyPlayListSource;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;
import free.music.streaming.freemusic.tube.cloud.notification.AlarmHelper;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

import java.util.List;

public class Notify18Task extends BaseNotificationTask {

  @Override
  public void schedule() {
    long startTime = computeTriggerTime(18, 0);
    AlarmManager alarmManager = (AlarmManager) AppContext.getContext().getSystemService(Context.ALARM_SERVICE);
    AlarmHelper.scheduleExact(alarmManager, startTime, getPendingIntent());
  }

  @Override
  public void show() {
    boolean canShow = isEligible();
    if (!canShow) {
      reschedule();
      return;
    }
    // The show is counted before the load, so a failed load still raises the unclicked count and
    // starts the time gap.
    NotificationStats.getInstance().recordShow();
    Intent action = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
    action.putExtra("extra", "extra_notify_18");
    // This Intent is completed only later, in onSuccess, which adds KEY_MAIN_PAGE before it is
    // wrapped.
    action.putExtra("FRAGMENT_BUNDLE", new Bundle());

    // The notification happens only inside onSuccess below; reschedule() also runs on error.
    EmptyPlayListSource playListSource = new EmptyPlayListSource("LOCAL_PLAY_LIST_ID");
    // The load runs on the io scheduler, and the callbacks run on the main thread where the
    // notification is posted.
    playListSource.loadMusic()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<List<Music>>() {
                     @Override
                     public void onSuccess(List<Music> musicList) {
                       super.onSuccess(musicList);
                       String notifyContent = AppContext.getContext().getString(R.string.notification_content_18);
                       // This is the default target when downloads are disabled or the list is
                       // null or empty.
                       String mainPage = "MANI_CUSTOM";
                       // point to the offline library when downloads are enabled and local music exists
                       if (AppPrefs.isDownloadEnabled() && !CollectionUtils.isNullOrEmpty(musicList)) {
                         notifyContent = AppContext.getContext().getString(R.string.notification_content_18_dl);
                         mainPage = "MAIN_LIBRARY_OFFLINE";
                       }
                       // The chosen page travels as an extra, so the click receiver can open the
                       // matching screen.
                       action.putExtra("KEY_MAIN_PAGE", mainPage);
                       NotificationHelper.showNotification(getId(), "",
                           notifyContent,
                           PendingIntent.getBroadcast(AppContext.getContext(),
                               getId(), action, PendingIntent.FLAG_UPDATE_CURRENT));
                       // The alarm is re-armed only after posting. Since the alarm fires at 18:00,
                       // the next trigger falls on the following day.
                       reschedule();
                     }

                     @Override
                     public void onError(Throwable e) {
                       super.onError(e);
                       // Re-arming on error keeps the daily chain alive even when no notification
                       // was posted.
                       reschedule();
                     }
                   }
        );
  }

  @Override
  public int getId() {
    return 5;
  }
}
