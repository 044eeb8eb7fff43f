package free.music.streaming.freemusic.tube.cloud.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import free.music.streaming.freemusic.tube.cloud.application.FirstLaunchTracker;
import free.music.streaming.freemusic.tube.cloud.navigation.FloatWindowManager;

/**
 * Asks for the overlay permission the floating player needs, then closes.
 */
public class PermissionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        if (FloatWindowManager.getInstance().hasFloatPermission(this)) {
            onActivityResult(1, RESULT_OK, null);
            return;
        }
        try {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FirstLaunchTracker.trackFloatPermissionEnabled();
        finish();
    }
}
