package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static SharedPreferences preferences;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized SharedPreferences getPreferences() {
        if (null == preferences) {
            preferences = appContext.getSharedPreferences("prefs_data_name", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static boolean getBoolean2(String name, boolean defValue) {
        return getPreferences().getBoolean(name, defValue);
    }

    public static void putBoolean2(String name, boolean value) {
        getPreferences().edit().putBoolean(name, value).apply();
    }

    public static int getInt2(String name, int defValue) {
        return getPreferences().getInt(name, defValue);
    }

    public static void putInt2(String name, int value) {
        getPreferences().edit().putInt(name, value).apply();
    }

    public static long getLong2(String name, long defValue) {
        return getPreferences().getLong(name, defValue);
    }

    public static void putLong2(String name, long value) {
        getPreferences().edit().putLong(name, value).apply();
    }

    public static String getString2(String name, String defValue) {
        return getPreferences().getString(name, defValue);
    }

    public static void putString2(String name, String value) {
        getPreferences().edit().putString(name, value).apply();
    }

    public static float getFloat2(String name, float defValue) {
        return getPreferences().getFloat(name, defValue);
    }

    public static void putFloat2(String name, float value) {
        getPreferences().edit().putFloat(name, value).apply();
    }
}
