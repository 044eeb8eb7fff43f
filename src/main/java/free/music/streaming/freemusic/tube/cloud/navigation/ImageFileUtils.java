package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * New file uris in the app's private storage for edited images.
 */
public class ImageFileUtils {

    public static Uri createThemeImageUri(Context context, Bitmap.CompressFormat format) {
        return createUri(context, "theme", format);
    }

    public static Uri createCropImageUri(Context context, Bitmap.CompressFormat format) {
        return createUri(context, "crop", format);
    }

    public static Uri createImageUri(Context context, Bitmap.CompressFormat format) {
        return createUri(context, "image", format);
    }

    private static Uri createUri(Context context, String dirName, Bitmap.CompressFormat format) {
        File dir = new File(context.getFilesDir(), dirName);
        dir.mkdirs();
        String ext = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        return Uri.fromFile(new File(dir, dirName + "_" + System.currentTimeMillis() + ext));
    }
}
