package free.music.streaming.freemusic.tube.cloud.navigation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class BitmapDimmer {

    public static boolean isInvalid(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0;
    }

    /**
     * True for no drawable or one with no size of its own (e.g. a plain colour).
     */
    public static boolean isEmpty(Drawable drawable) {
        return drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0;
    }

    /**
     * A copy darkened by a black layer of the given alpha (0-255).
     */
    public static Bitmap dim(Bitmap bitmap, int alpha) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(Color.argb(alpha, 0, 0, 0));
        return result;
    }
}
