package free.music.streaming.freemusic.tube.cloud.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

public class PermissionHelper {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean runIfPermissionMissing(Context context, Runnable runnable, String permission) {
        if (context == null || runnable == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        runnable.run();
        return !hasPermission(context, permission);
    }

    public static void requestPermissionThen(Activity activity, int message, Runnable runnable) {
        DialogManager.showConfirmDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new DialogManager.DialogCallback() {
            @Override
            public void onConfirm(Object data) {
                runnable.run();
            }
        }, message);
    }

    public static void requestPermission(Activity activity, int message) {
        DialogManager.showConfirmDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new DialogManager.DialogCallback() {
            @Override
            public void onConfirm(Object data) {
                Navigator.openAppSettings();
            }
        }, message);
    }
}
