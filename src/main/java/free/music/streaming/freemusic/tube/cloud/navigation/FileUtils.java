package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * Where downloads are saved, ending in "/".
     */
    public static String getDownloadDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/FreeStreamingMusic/";
    }

    public static String sanitizeFileName(String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\n\\r\\t]", "_");
    }

    /**
     * The file path behind a file or media-store uri, or null.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * "artist - album", or the artist alone when the album is empty or unknown.
     */
    public static String formatArtistAlbum(String artist, String album) {
        if (TextUtils.isEmpty(album) || "<unknown>".equals(album)) {
            return artist;
        }
        return TextUtils.isEmpty(artist) ? album : artist + " - " + album;
    }
}
