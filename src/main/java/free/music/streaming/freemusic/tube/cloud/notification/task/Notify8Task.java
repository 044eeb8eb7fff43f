/*
 * Arms an exact alarm for the next 08:00. When triggered and eligible, it looks up the recent-play
 * playlist and takes its top entry if that entry was added within 72 hours. It posts notification
 * 3 naming that track, or fallback text when there is none. Both outcomes of the query re-arm the
 * alarm for the next day.
 */
package free.music.streaming.freemusic.tube.cloud.notification.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.DaoSession;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTable;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayMusicTableDao;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;
import free.music.streaming.freemusic.tube.cloud.notification.AlarmHelper;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

import rx.functions.Func1;

import java.util.List;

public class Notify8Task extends BaseNotificationTask {
  @Override
  public void schedule() {
    long startTime = computeTriggerTime(8, 0);
    AlarmManager alarmManager = (AlarmManager) AppContext.getContext().getSystemService(Context.ALARM_SERVICE);
    AlarmHelper.scheduleExact(alarmManager, startTime, getPendingIntent());
  }

  @Override
  public void show() {
    boolean canShow = isEligible();
    if (!canShow) {
      // Re-arms even when skipped, otherwise the daily 08:00 chain would stop.
      reschedule();
      return;
    }
    // The show is counted before the query, so a query error still raises the unclicked count.
    NotificationStats.getInstance().recordShow();
    Intent action = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
    action.putExtra("extra", "extra_notify_8");
    action.putExtra("FRAGMENT_BUNDLE", new Bundle());
    PendingIntent intent = PendingIntent.getBroadcast(AppContext.getContext(),
        getId(), action, PendingIntent.FLAG_UPDATE_CURRENT);
    DaoSession clearedSession = DataStoreManager.getInstance().getClearedSession(false);
    PlayListDao playListDao = clearedSession.getPlayListDao();
    PlayMusicTableDao playMusicTableDao = clearedSession.getPlayMusicTableDao();
    // Matches the playlist whose stored type equals the RECENT_PLAY ordinal, and unique emits that
    // single row to map.
    playListDao.queryBuilder().where(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.RECENT_PLAY.ordinal()))
        .rx()
        .unique()
        .map(new Func1() {
          // latest entry of the recent-play list, only if played within the last 72 hours
          @Override
          public Music call(Object o) {
            PlayList recentlyPlayedPlayList = (PlayList) o;
            // Sorted by PlayMusicOrder descending, then by create time descending, so index 0 is
            // the entry with the highest order value.
            List<PlayMusicTable> recentMusicItems = playMusicTableDao.queryBuilder()
                .where(PlayMusicTableDao.Properties.PlayListId.eq(recentlyPlayedPlayList.getPlayListId()))
                .orderDesc(PlayMusicTableDao.Properties.PlayMusicOrder, PlayMusicTableDao.Properties.PlayMusicCreateTime)
                .list();
            // 72 hours is 259,200,000 ms, within int range. An entry added 80 hours ago fails the
            // check, and the fallback text is used.
            if (recentMusicItems != null && recentMusicItems.size() > 0 && ((System.currentTimeMillis() - recentMusicItems.get(0).getPlayMusicCreateTime()) <= 72 * 60 * 60 * 1000)) {
              return recentMusicItems.get(0).getMusic();
            } else {
              // Null is passed on as a normal value, and onSuccess turns it into the
              // no-recent-track text.
              return null;
            }
          }
        })
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .subscribe(new ApiSubscriber<Music>() {
          @Override
          public void onSuccess(Music music) {
            super.onSuccess(music);
            String noRecentTrackText = AppContext.getContext().getString(R.string.notification_content_8_prev_none);
            // A null track picks the no-recent text. Otherwise the track's show title is formatted
            // into notification_content_8.
            boolean isMusicEmpty = music == null;
            NotificationHelper.showNotification(getId(), "",
                isMusicEmpty ? noRecentTrackText : AppContext.getContext().getString(R.string.notification_content_8, music.getShowTitle()),
                intent);
            // When run from the 08:00 alarm, the next trigger computed is 08:00 on the following
            // day.
            reschedule();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Any query failure still re-arms, so the daily chain continues without a notification
            // that day.
            reschedule();
          }
        });
  }

  @Override
  public int getId() {
    return 3;
  }
}
