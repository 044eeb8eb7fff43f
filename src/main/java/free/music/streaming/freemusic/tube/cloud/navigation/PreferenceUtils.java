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

    public static boolean getBoolean(String name, boolean defValue) {
        return getPreferences().getBoolean(name, defValue);
    }

    public static void putBoolean(String name, boolean value) {
        getPreferences().edit().putBoolean(name, value).apply();
    }

    public static int getInt(String name, int defValue) {
        return getPreferences().getInt(name, defValue);
    }

    public static void putInt(String name, int value) {
        getPreferences().edit().putInt(name, value).apply();
    }

    public static long getLong(String name, long defValue) {
        return getPreferences().getLong(name, defValue);
    }

    public static void putLong(String name, long value) {
        getPreferences().edit().putLong(name, value).apply();
    }

    public static String getString(String name, String defValue) {
        return getPreferences().getString(name, defValue);
    }

    public static void putString(String name, String value) {
        getPreferences().edit().putString(name, value).apply();
    }

    public static float getFloat(String name, float defValue) {
        return getPreferences().getFloat(name, defValue);
    }

    public static void putFloat(String name, float value) {
        getPreferences().edit().putFloat(name, value).apply();
    }
}
