package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.R;

public class NotificationHelper {

    private static final String NOTIFICATION_CHANNEL_ID = "free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CHANNEL_ID";

    public static void showNotification(int notificationId, String title, String text, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getContext(), NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setContentText(text);
        builder.setAutoCancel(true);
        builder.setShowWhen(false);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        builder.setContentIntent(pendingIntent);
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && TextUtils.isEmpty(title)) {
            builder.setContentTitle(AppContext.getContext().getString(R.string.app_name));
        }

        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(AppContext.getContext(), R.mipmap.ic_app_logo);
        Bitmap bitmap = drawable.getBitmap();
        builder.setLargeIcon(bitmap);

        NotificationManager nm = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(nm, NOTIFICATION_CHANNEL_ID);
        }
        nm.notify(notificationId, builder.build());
    }

    public static void createNotificationChannel(NotificationManager nm, String channelId) {
        NotificationChannel channel = nm.getNotificationChannel(channelId);
        if (channel == null) {
            channel = new NotificationChannel(channelId, AppContext.getContext()
                    .getString(R.string.app_name),
                    NOTIFICATION_CHANNEL_ID.equals(channelId)
                            ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(AppContext.getContext().getString(R.string.app_name));
            channel.setShowBadge(false);
            nm.createNotificationChannel(channel);
        }
    }
}
