/*
 * On the boot-completed broadcast, starts PlayService with an empty action on Android N and later
 * and with a protect-service action on older versions, then logs the event.
 */
package free.music.streaming.freemusic.tube.cloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.android.common.log.Logger;

import free.music.streaming.freemusic.tube.cloud.service.PlayService;

public class BootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // TextUtils.equals accepts a null action, so any other or action-less broadcast is
        // ignored.
        if (TextUtils.equals(Intent.ACTION_BOOT_COMPLETED, action)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PlayService.startWithAction(context, "");
            } else {
                PlayService.startWithAction(context, "free.music.streaming.freemusic.tube.cloud.ACTION_PROTECT_SERVICE");
            }
            Logger.log(BootCompletedReceiver.class.getSimpleName(), "boot completed");
        }
    }
}
