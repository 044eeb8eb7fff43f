package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import free.music.streaming.freemusic.tube.cloud.application.FirstLaunchTracker;
import free.music.streaming.freemusic.tube.cloud.settings.PermissionsActivity;

/**
 * The overlay (SYSTEM_ALERT_WINDOW) permission the float player needs.
 */
public class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return instance;
    }

    public boolean hasFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void showPermissionPrompt(Context context) {
        FirstLaunchTracker.trackFloatPermissionPrompt();
        context.startActivity(new Intent(context, PermissionsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
