package free.music.streaming.freemusic.tube.cloud.navigation.account;

import android.text.TextUtils;

public class IpExchangeTracker {

    /**
     * True when both values are known and they differ.
     */
    public static boolean isDifferentNonEmpty(String oldValue, String newValue) {
        return !TextUtils.isEmpty(oldValue) && !TextUtils.isEmpty(newValue) && !oldValue.equals(newValue);
    }
}
