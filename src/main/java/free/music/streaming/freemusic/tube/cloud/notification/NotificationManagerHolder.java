/*
 * Holds the process-wide notification controller and one shared instance of each notification
 * task. getController creates a CustomNotifyManager on the first call and returns that same
 * instance afterwards. The tasks are used by AlarmReceiver, which picks one by notify type.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import free.music.streaming.freemusic.tube.cloud.notification.task.NotificationTask;
import free.music.streaming.freemusic.tube.cloud.notification.task.Notify15Task;
import free.music.streaming.freemusic.tube.cloud.notification.task.Notify18Task;
import free.music.streaming.freemusic.tube.cloud.notification.task.Notify21Task;
import free.music.streaming.freemusic.tube.cloud.notification.task.Notify24Task;
import free.music.streaming.freemusic.tube.cloud.notification.task.Notify48Task;
import free.music.streaming.freemusic.tube.cloud.notification.task.Notify8Task;

public class NotificationManagerHolder {
    /**
     * Public and non-final, so code outside getController can read or replace it directly.
     */
    public static NotifyController instance;
    public final static NotificationTask defaultType = new Notify8Task();
    public final static NotificationTask downloadedType = new Notify15Task();
    public final static NotificationTask downloadingType = new Notify18Task();
    public final static NotificationTask likedType = new Notify21Task();
    public final static NotificationTask likingType = new Notify24Task();
    public final static NotificationTask trendingType = new Notify48Task();
    /**
     * Lists four of the six tasks; likingType and trendingType are not included.
     */
    public final static NotificationTask[] notifyTypes = {
            defaultType, downloadedType, downloadingType, likedType
    };

    public static NotifyController getController() {
        if (instance == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a controller.
            synchronized (NotificationManagerHolder.class) {
                if (instance == null) {
                    instance = new CustomNotifyManager();
                }
            }
        }

        return instance;
    }
}
