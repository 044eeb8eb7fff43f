/*
 * Turns a theme string into something the image loader can load, then starts that load with
 * settings that depend on its kind. createBackground makes a 9x16 bitmap from a string that starts
 * with "#": one colour fills it, or two comma-separated colours make a top-to-bottom gradient. Any
 * other string is passed on as an image path. loadBlurredBackground and loadBackground read the
 * current theme from AppPrefs and pass it through createBackground. A generated bitmap is loaded
 * without disk caching. An image path is center-cropped and then either blurred or cut by
 * ThemeCutTransformation. heightRatio is a lazily filled cache that only loadBackground uses.
 */
package free.music.streaming.freemusic.tube.cloud.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.AppRequestBuilder;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.BlurTransformation;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.transformation.ThemeCutTransformation;

public final class ThemeBackgrounds {
    /**
     * Cached result of getHeightRatio; 0 means it has not been computed yet.
     */
    private static float heightRatio = 0f;

    /**
     * Each entry is "first,second" hex colours in the form createBackground parses; ThemePresenter
     * offers each one as a selectable theme.
     */
    public final static String[] presetGradients = new String[]{
            "#558DB9,#1F388A",
            "#FF6565,#2B5FBC",
            "#4184F0,#552B87",
            "#4D4D4D,#000000",
    };

    public static void loadBlurredBackground(Context context, RequestListener<Drawable> requestListener) {
        Object object = createBackground(AppPrefs.getCurrentThemeUrl(), 1);
        // A Bitmap result means createBackground generated the colours in memory; any other result
        // is a path or a resource id for the loader to fetch.
        boolean singleBitmap = object instanceof Bitmap;
        AppRequestBuilder<Drawable> requestBuilder = ImageLoader.with(context.getApplicationContext())
                .load(object)
                .setTransition(new DrawableTransitionOptions().crossFade())
                .setListener(requestListener);
        if (singleBitmap) {
            requestBuilder.setDiskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit();
        } else {
            // Decoding at a twentieth of the screen size keeps the blur cheap; a 1080x1920 screen
            // gives a 54x96 source before CenterCrop and the radius-25 blur.
            requestBuilder.setOverrideSize(DisplayUtils.getScreenWidth() / 20, DisplayUtils.getScreenHeight() / 20)
                    .setBitmapTransformation(new com.bumptech.glide.load.MultiTransformation(new CenterCrop(), new BlurTransformation(context, 25, 1, 0.24f)))
                    .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .submit();
        }

    }

    public static void loadBackground(Context context, RequestListener<Drawable> requestListener, int position) {
        // Position 2 gets the full gradient (ratio 1). Every other position gets a gradient that
        // stops partway, at the share of the screen below the 66dp bar.
        Object object = createBackground(AppPrefs.getCurrentThemeUrl(), position == 2 ? 1 : getHeightRatio());
        boolean singleBitmap = object instanceof Bitmap;
        AppRequestBuilder<Drawable> requestBuilder = ImageLoader.with(context.getApplicationContext())
                .load(object)
                .setTransition(new DrawableTransitionOptions().crossFade())
                .setListener(requestListener);

        if (singleBitmap) {
            requestBuilder.setDiskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit();
        } else {
            requestBuilder.setBitmapTransformation(
                    new com.bumptech.glide.load.MultiTransformation(
                            new CenterCrop(),
                            new ThemeCutTransformation(position)))
                    .setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .submit();
        }

    }

    public static Object resolveBackground(String themeName) {
        return createBackground(themeName, 1);
    }

    /**
     * Returns a Bitmap for colour strings, the drawable resource id if that bitmap cannot be
     * allocated, or the string itself as an image path.
     */
    public static Object createBackground(String backgroundUrl, float heightRatio) {

        if (backgroundUrl == null) {
            // A null theme falls back to the same dark gradient string that ThemePresenter treats
            // as the default theme.
            backgroundUrl = "#303030,#101010";
        }

        if (backgroundUrl.startsWith("#")) {
            String[] splits = backgroundUrl.split(",");
            try {
                // The bitmap is tiny because a flat colour or linear gradient looks the same when
                // the loader scales it up.
                Bitmap bitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888);
                if (splits.length > 1) {
                    int endColor = Color.parseColor(splits[0]);
                    int startColor = Color.parseColor(splits[1]);
                    int gradientColor = startColor;
                    // With a ratio below 1, the bottom colour is blended only partway toward the
                    // second colour, so the gradient ends earlier than the full one would.
                    if (heightRatio != 1) {
                        gradientColor = blendColors(endColor, startColor, heightRatio);
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{endColor, gradientColor});
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    gradientDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    gradientDrawable.draw(new Canvas(bitmap));
                } else {
                    // Only OutOfMemoryError is caught below; a malformed colour makes
                    // Color.parseColor throw to the caller.
                    bitmap.eraseColor(Color.parseColor(splits[0]));
                }
                return bitmap;
            } catch (OutOfMemoryError oom) {
                return R.drawable.wallpaper;
            }
        } else {
            //Image Path
            return backgroundUrl;
        }
    }

    /**
     * Linear interpolation per channel, rounded to nearest. For example, red 0x55 (85) toward 0x1F
     * (31) at ratio 0.5 gives 85 + (31 - 85) * 0.5 = 58.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        float r = Color.red(color1) + (Color.red(color2) - Color.red(color1)) * ratio;
        float g = Color.green(color1) + (Color.green(color2) - Color.green(color1)) * ratio;
        float b = Color.blue(color1) + (Color.blue(color2) - Color.blue(color1)) * ratio;
        // Alpha is forced to 255, so any transparency in the inputs is dropped.
        return Color.argb(255, (int) (r + 0.5), (int) (g + 0.5), (int) (b + 0.5));
    }

    // Share of the screen height left below a 66dp bar, computed once
    private static float getHeightRatio() {
        if (heightRatio == 0) {
            int heightScreen = DisplayUtils.getScreenHeight();
            // For example, a 2000px screen at density 3 has a 198px bar, giving (2000 - 198) /
            // 2000 = 0.901.
            heightRatio = (heightScreen - DisplayUtils.dpToPx(66f)) * 1f / heightScreen;
        }
        return heightRatio;
    }

}
