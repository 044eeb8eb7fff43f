package free.music.streaming.freemusic.tube.cloud.base.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * What a custom-layout notification shows; NotificationHelperFactory builds and posts it.
 */
public abstract class DefaultNotificationConfig {
    protected Context context;

    public DefaultNotificationConfig(Context context) {
        this.context = context;
    }

    public abstract int getContentLayoutId();

    public abstract int getBigLayoutId();

    public abstract void bindViews(RemoteViews rv);

    public abstract PendingIntent getContentIntent(Context context);

    public boolean isAutoCancel() {
        return true;
    }

    public boolean isOngoing() {
        return false;
    }

    public int getDefaults() {
        return Notification.DEFAULT_SOUND;
    }
}
