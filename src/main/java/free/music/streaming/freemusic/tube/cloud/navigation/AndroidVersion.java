package free.music.streaming.freemusic.tube.cloud.navigation;

import android.os.Build;
import android.view.WindowManager;

public class AndroidVersion {

    /**
     * The window type an overlay may use on this API level.
     */
    public static int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }
}
