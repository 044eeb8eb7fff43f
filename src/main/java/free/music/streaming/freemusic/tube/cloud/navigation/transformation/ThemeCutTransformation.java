/*
 * Glide bitmap transformation that crops an image to a top or bottom band sized from the screen
 * height. equals, hashCode and updateDiskCacheKey are all derived from ID plus cutPosition, so
 * Glide caches the output of each position separately.
 */
package free.music.streaming.freemusic.tube.cloud.navigation.transformation;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops a bitmap by the share of a 66dp strip in the screen height: position 1 keeps the part
 * above that share, position 0 keeps only that share at the bottom.
 */
public class ThemeCutTransformation extends BitmapTransformation {
    private static final String ID = "online.oflline.music.player.local.player.transformation.ThemeCutTransformation.1";
    private static final byte[] cacheKeyBytes = ID.getBytes(CHARSET);
    private int cutPosition;

    public ThemeCutTransformation(int cutPosition) {
        this.cutPosition = cutPosition;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Bitmaps one pixel or less in either dimension are returned untouched, with no crop.
        if(toTransform.getWidth() <= 1 || toTransform.getHeight() <= 1) {
            return toTransform;
        }
        int totalHeight = DisplayUtils.getScreenHeight();
        int cutX = 0;
        int cutY = 0;
        float cutPercentage = 1.0f;
        if(cutPosition == 1) {
            cutPercentage = 1.0f * (totalHeight - DisplayUtils.dpToPx(66.0f))/totalHeight;
        } else if(cutPosition == 0) {
            cutPercentage = (DisplayUtils.dpToPx(66.0f) * 1.0f)/totalHeight;
            // Example: if the screen is 1920px tall and dpToPx(66.0f) gives 198, the share is
            // 0.103125; a 1000px-high bitmap gets cutY 896 and, below, height 103, so rows 896 to
            // 998 are kept.
            cutY = (int) (toTransform.getHeight() * (1 - cutPercentage));
        }
        // Any cutPosition other than 0 or 1 keeps the factor 1.0, so the whole bitmap is requested
        // from the origin.
        int height = (int) (toTransform.getHeight() * cutPercentage);
        return Bitmap.createBitmap(toTransform, cutX, cutY, toTransform.getWidth(), height);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThemeCutTransformation
                && ((ThemeCutTransformation) o).cutPosition == cutPosition;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + cutPosition;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // cutPosition is appended as four big-endian bytes, so disk keys differ per position just
        // as equals does.
        messageDigest.update(ByteBuffer.allocate(4).putInt(cutPosition).array());
    }
}
