/*
 * Configures the notification shown after a batch of downloads: picks an icon and a message from
 * the two counts in an IntPair and opens the downloaded screen through a click broadcast.
 */
package free.music.streaming.freemusic.tube.cloud.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.notification.DefaultNotificationConfig;
import free.music.streaming.freemusic.tube.cloud.data.IntPair;

public class DownloadedNotification extends DefaultNotificationConfig{
    /**
     * Judging by the branches below, first counts downloads that finished and second counts those
     * that did not.
     */
    private IntPair downloadResult;

    public DownloadedNotification(Context context, IntPair downloadResult) {
        super(context);
        this.downloadResult = downloadResult;
    }

    @Override
    public void bindViews(RemoteViews rv) {
        int iconId;
        CharSequence content;
        // Order matters. For example, with (3, 0) the completed branch is used, with (0, 2) the
        // error branch, and with (3, 2) the info branch. (0, 0) falls into the completed branch.
        if (downloadResult.second == 0){
            iconId = R.mipmap.ic_notification_downloaded_completed;
            content = context.getString(R.string.notification_downloaded_one, downloadResult.first);
        } else if (downloadResult.first == 0){
            iconId = R.mipmap.ic_notification_downloaded_error;
            // The error and mixed messages go through Html.fromHtml, so their string resources may
            // carry markup.
            content = Html.fromHtml(context.getString(R.string.notification_downloaded_three, downloadResult.second));
        } else {
            iconId = R.mipmap.ic_notification_downloaded_info;
            content = Html.fromHtml(context.getString(R.string.notification_downloaded_two, downloadResult.first, downloadResult.second));
        }

        // Sets the icon as the view's background through a RemoteViews method call, not as an
        // image source.
        rv.setInt(R.id.common_notify_img, "setBackgroundResource", iconId);
        rv.setTextViewText(R.id.common_notify_title_txt, content);
    }

    @Override
    public int getContentLayoutId() {
        // The content and big views both use the same layout.
        return R.layout.liked_notify_layout;
    }

    @Override
    public int getBigLayoutId() {
        return R.layout.liked_notify_layout;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = new Intent("free.music.streaming.freemusic.tube.cloud.NOTIFICATION_CLICK");
        intent.putExtra("extra", "downloaded");
        intent.putExtra("FRAGMENT_BUNDLE", new Bundle());
        // Request code 2, and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for this
        // click with a fresh one.
        return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
