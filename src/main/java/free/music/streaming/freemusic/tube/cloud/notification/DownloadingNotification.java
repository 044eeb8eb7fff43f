/*
 * Configures the ongoing progress notification shown during downloads: it cannot be swiped away,
 * and it shows the current and total counts plus a content line from DownloadProgress.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.data.DownloadProgress;
import free.music.streaming.freemusic.tube.cloud.base.notification.DefaultNotificationConfig;

public class DownloadingNotification extends DefaultNotificationConfig{
    private DownloadProgress downloadProgress;

    public DownloadingNotification(Context context, DownloadProgress downloadProgress) {
        super(context);
        this.downloadProgress = downloadProgress;
    }

    @Override
    public boolean isAutoCancel() {
        // Tapping does not dismiss it, so it stays until it is replaced or cancelled.
        return false;
    }

    @Override
    public boolean isOngoing() {
        // Marked ongoing so the user cannot swipe it away while downloads are running.
        return true;
    }

    @Override
    public int getDefaults() {
        // Returns no default flags, so the repeated progress updates request no default sound,
        // vibration or lights.
        return 0;
    }

    @Override
    public void bindViews(RemoteViews rv) {
        rv.setInt(R.id.common_notify_img, "setBackgroundResource", R.mipmap.ic_notification_downloading);
        // The title is formatted with current and total, for example 2 and 5 for the second of
        // five downloads.
        rv.setTextViewText(R.id.common_notify_title_txt, context.getString(R.string.notification_music_downloading_title, downloadProgress.current, downloadProgress.total));
        rv.setTextViewText(R.id.common_notify_content_txt, context.getString(R.string.notification_downloading_content, downloadProgress.content));
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
        intent.putExtra("extra", "downloading");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 10 keeps this click's PendingIntent separate from the downloaded one, which
        // uses 2.
        return PendingIntent.getBroadcast(context, 10, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public int getContentLayoutId() {
        // The content and big views share one layout.
        return R.layout.liking_notify_layout;
    }

    @Override
    public int getBigLayoutId() {
        return R.layout.liking_notify_layout;
    }
}
