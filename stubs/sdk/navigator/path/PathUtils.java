// Stand-in for a private attribution-path switch, kept in preferences.
package sdk.navigator.path;

import android.content.Context;

public class PathUtils {
    private static final String KEY = "F1_ENABLE";

    public static boolean isF1Enable(Context context) {
        return context.getSharedPreferences("navigator_path", Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void enableF1(Context context, boolean enable) {
        context.getSharedPreferences("navigator_path", Context.MODE_PRIVATE).edit().putBoolean(KEY, enable).apply();
    }
}
