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
     * A null or empty string on either side compares equal to anything. Otherwise the result is
     * the left string with a fixed suffix, hashed, minus the hash of the right string. This is not
     * alphabetical order.
     */
    public int compareStrings(String lstr, String rstr) {
        if (TextUtils.isEmpty(lstr) || TextUtils.isEmpty(rstr)) {
            return 0;
        }
        String lExtensionStr = lstr + "free.music.streaming.freemusic.tube.cloud";
        String rExtensionStr = rstr;
        int hashCodeOfLStr = lExtensionStr.hashCode();
        int hashCodeOfRStr = rExtensionStr.hashCode();
        return hashCodeOfLStr - hashCodeOfRStr;
    }
}
