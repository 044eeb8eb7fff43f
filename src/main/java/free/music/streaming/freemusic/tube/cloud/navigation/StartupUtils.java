package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.Application;

import free.music.streaming.freemusic.tube.cloud.application.FirstLaunchTracker;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

/**
 * Start-up work of the application process.
 */
public class StartupUtils {

    /**
     * Marks the first session after install, which FirstLaunchTracker reports on.
     */
    public static void init(Application application) {
        FirstLaunchTracker.appStarted = AppPrefs.isFirstLaunch();
    }

    /**
     * Restarts the count of the notifications due a day and two days after the last launch.
     */
    public static void startTasks() {
        NotificationStats.getInstance().rescheduleLongTerm();
    }

    /**
     * Sets the alarms of the daily notifications.
     */
    public static void scheduleTasks() {
        NotificationStats.getInstance().rescheduleAll();
    }
}
