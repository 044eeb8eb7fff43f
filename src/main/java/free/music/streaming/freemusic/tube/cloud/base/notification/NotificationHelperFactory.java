package free.music.streaming.freemusic.tube.cloud.base.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.navigation.NotificationHelper;

/**
 * Builds a notification from a DefaultNotificationConfig and posts it under a given id.
 */
public class NotificationHelperFactory {
    private static final String CHANNEL_ID = "free.music.streaming.freemusic.tube.cloud.DOWNLOAD_CHANNEL_ID";
    private static final NotificationHelperFactory INSTANCE = new NotificationHelperFactory();

    public static NotificationHelperFactory getInstance() {
        return INSTANCE;
    }

    public Poster create(DefaultNotificationConfig config) {
        return new Poster(config);
    }

    public static class Poster {
        private final DefaultNotificationConfig config;

        Poster(DefaultNotificationConfig config) {
            this.config = config;
        }

        public void show(int notificationId) {
            Context context = config.context;
            String pkg = context.getPackageName();
            RemoteViews content = new RemoteViews(pkg, config.getContentLayoutId());
            RemoteViews big = new RemoteViews(pkg, config.getBigLayoutId());
            config.bindViews(content);
            config.bindViews(big);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationHelper.createNotificationChannel(nm, CHANNEL_ID);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setCustomContentView(content)
                    .setCustomBigContentView(big)
                    .setContentIntent(config.getContentIntent(context))
                    .setAutoCancel(config.isAutoCancel())
                    .setOngoing(config.isOngoing())
                    .setDefaults(config.getDefaults())
                    .setShowWhen(false);
            nm.notify(notificationId, builder.build());
        }
    }
}
