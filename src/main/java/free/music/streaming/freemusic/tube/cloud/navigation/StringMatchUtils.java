package free.music.streaming.freemusic.tube.cloud.navigation;

import android.text.TextUtils;

import com.common.text.util.StringUtils;

import java.util.Locale;

public class StringMatchUtils {
    public static boolean containsIgnoreSpaces(String text, String key) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(key)) {
            String t = StringUtils.nullToDefault(text, "").toLowerCase(Locale.ENGLISH).replace(" ", "");
            String k = StringUtils.nullToDefault(key, "").toLowerCase(Locale.ENGLISH).replace(" ", "");
            return t.contains(k);
        } else {
            return false;
        }
    }
}
