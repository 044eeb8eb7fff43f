package free.music.streaming.freemusic.tube.cloud.data;

import android.text.TextUtils;

import java.util.Comparator;

/**
 * Shared comparator instance; the constructor is private.
 */
public class StringComparator implements Comparator {
    public static StringComparator INSTANCE = new StringComparator();

    private StringComparator() {
        super();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStrings((String) lhs, (String) rhs);
    }

    /**
     * Null and empty strings compare equal to each other and before any other string. Otherwise
     * the result compares the hashes of both strings, each with a fixed suffix. This is not
     * alphabetical order.
     */
    public int compareStrings(String lstr, String rstr) {
        if (TextUtils.isEmpty(lstr) || TextUtils.isEmpty(rstr)) {
            return Boolean.compare(!TextUtils.isEmpty(lstr), !TextUtils.isEmpty(rstr));
        }
        String lExtensionStr = lstr + "free.music.streaming.freemusic.tube.cloud";
        String rExtensionStr = rstr + "free.music.streaming.freemusic.tube.cloud";
        int hashCodeOfLStr = lExtensionStr.hashCode();
        int hashCodeOfRStr = rExtensionStr.hashCode();
        return Integer.compare(hashCodeOfLStr, hashCodeOfRStr);
    }
}
