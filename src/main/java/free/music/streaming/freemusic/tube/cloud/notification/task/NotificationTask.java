/*
 * Contract every notification task implements for alarms, display and id.
 */
package free.music.streaming.freemusic.tube.cloud.notification.task;

public interface NotificationTask {
  void schedule();
  void cancel();
  void show();
  int getId();
}
