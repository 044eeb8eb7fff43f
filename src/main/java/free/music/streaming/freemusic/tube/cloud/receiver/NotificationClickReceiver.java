/*
 * Routes notification taps by the string extra "extra": each known value opens a main page, the
 * local-music fragment or the liked-music screen through Navigator. Values beginning with
 * extra_notify also record a click in NotificationStats, while the scan and download values do
 * not. A null intent, an empty value or an unknown value does nothing.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.CommonTitleFragment;
import free.music.streaming.freemusic.tube.cloud.main.fragment.LocalMusicFragment;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationStats;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String extra = intent.getStringExtra("extra");
        // isEmpty also covers null, which matters because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        switch (extra) {
            case "extra_notify_15":
                // Each notification value passes its own integer with the page name; for example
                // "extra_notify_15" and "extra_notify_48" both open MAIN_HOT_SONGS but pass 4 and
                // 8.
                Navigator.openMainPageFromNotification(AppContext.getContext(), "MAIN_HOT_SONGS", 4);
                NotificationStats.getInstance().recordClick();
                break;
            case "extra_notify_24":
                Navigator.openMainPageFromNotification(AppContext.getContext(), "MAIN_ARTISTS", 7);
                NotificationStats.getInstance().recordClick();
                break;
            case "extra_notify_21":
                Navigator.openMainPageFromNotification(AppContext.getContext(), "MAIN_SOFT_RELAXING", 6);
                NotificationStats.getInstance().recordClick();
                break;
            case "extra_notify_18":
                // Here the page name comes from the intent's KEY_MAIN_PAGE extra, so the sender of
                // the notification chooses the target page.
                Navigator.openMainPageFromNotification(AppContext.getContext(), intent.getStringExtra("KEY_MAIN_PAGE"), 5);
                NotificationStats.getInstance().recordClick();
                break;
            case "extra_scan_music":
                // Opens CommonTitleFragment hosting LocalMusicFragment, titled with the
                // local-music string resource; no click is recorded for this value.
                Navigator.openFragment(AppContext.getContext(), CommonTitleFragment.class,
                        CommonTitleFragment.newArguments(LocalMusicFragment.class, R.string.play_list_local_music));
                break;
            case "downloading":
                // Both download values pass the FRAGMENT_BUNDLE extra and use the receiver's own
                // context; the flag is true for "downloading" and false for "downloaded".
                Navigator.openLikedMusic(context, (Bundle) intent.getParcelableExtra("FRAGMENT_BUNDLE"), true);
                break;
            case "downloaded":
                Navigator.openLikedMusic(context, (Bundle) intent.getParcelableExtra("FRAGMENT_BUNDLE"), false);
                break;
            case "extra_notify_48":
                Navigator.openMainPageFromNotification(AppContext.getContext(), "MAIN_HOT_SONGS", 8);
                NotificationStats.getInstance().recordClick();
                break;
            case "extra_notify_8":
                Navigator.openMainPageFromNotification(AppContext.getContext(), "MAIN_DAILY", 3);
                NotificationStats.getInstance().recordClick();
                break;
        }
    }
}
