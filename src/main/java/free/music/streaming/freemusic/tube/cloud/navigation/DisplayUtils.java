package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import free.music.streaming.freemusic.tube.cloud.data.FloatPair;

public class DisplayUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : dpToPx(24f);
    }

    /**
     * Float player size: 4/9 of the short screen side wide, 16:9; 1080 gives 480x270.
     */
    public static FloatPair getSizes() {
        FloatPair pair = new FloatPair();
        pair.first = Math.min(getScreenWidth(), getScreenHeight()) * 4f / 9f;
        pair.second = pair.first * 9f / 16f;
        return pair;
    }
}
