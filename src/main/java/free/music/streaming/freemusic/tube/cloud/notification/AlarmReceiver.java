/*
 * Receives the alarm-open broadcast and shows the notification task that matches the integer
 * NOTIFY_TYPE extra, using the shared tasks in NotificationManagerHolder.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the notification task that matches the notify type carried by an alarm intent.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("free.music.streaming.freemusic.tube.cloud.ACTION_ALARM_OPEN")) {
            // A missing extra yields -1, and so does any value outside 3 to 8. Neither matches a
            // case, so nothing is shown.
            int notifyType = intent.getIntExtra("NOTIFY_TYPE", -1);
            switch (notifyType) {
                // Values map one to one onto the holder's tasks: 3 default, 4 downloaded, 5
                // downloading, 6 liked, 7 liking, 8 trending.
                case 3:
                    NotificationManagerHolder.defaultType.show();
                    break;
                case 4:
                    NotificationManagerHolder.downloadedType.show();
                    break;
                case 5:
                    NotificationManagerHolder.downloadingType.show();
                    break;
                case 6:
                    NotificationManagerHolder.likedType.show();
                    break;
                case 7:
                    NotificationManagerHolder.likingType.show();
                    break;
                case 8:
                    NotificationManagerHolder.trendingType.show();
                    break;
            }
        }
    }
}
