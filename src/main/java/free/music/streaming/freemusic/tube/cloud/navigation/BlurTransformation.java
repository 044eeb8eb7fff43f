package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation: shrinks by sampling, then blurs with BlurUtils (RenderScript), or with
 * FastBlur where RenderScript refuses (e.g. a radius over 25).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "free.music.streaming.freemusic.tube.cloud.navigation.BlurTransformation.1";
    private final Context context;
    private final int radius;
    private final int sampling;
    private final float scale;

    public BlurTransformation(Context context, int radius) {
        this(context, radius, 1);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, radius, sampling, 1f);
    }

    public BlurTransformation(Context context, int radius, int sampling, float scale) {
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
        this.scale = scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap sampled = Bitmap.createScaledBitmap(toTransform, Math.max(1, toTransform.getWidth() / sampling),
                Math.max(1, toTransform.getHeight() / sampling), true);
        try {
            return BlurUtils.blurBitmap(context, sampled, radius, scale);
        } catch (RSRuntimeException e) {
            return FastBlur.blur(sampled, radius, sampled != toTransform);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && key().equals(((BlurTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }

    private String key() {
        return ID + radius + "," + sampling + "," + scale;
    }
}
