package free.music.streaming.freemusic.tube.cloud.notification;

/**
 * Sets up the engagement notifications at app start: the daily ones and the 24 h and 48 h
 * reminders, each cancelled and scheduled again from now.
 */
public class NotificationController {
    private static final NotificationController instance = new NotificationController();

    public static NotificationController getInstance() {
        return instance;
    }

    public void init() {
        NotificationStats.getInstance().rescheduleAll();
        NotificationStats.getInstance().rescheduleLongTerm();
    }
}
