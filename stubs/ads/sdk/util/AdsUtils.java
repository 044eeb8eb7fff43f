// Stand-in for the private ads SDK's switch: ads are not rebuilt, so they are never enabled.
package ads.sdk.util;

import android.content.Context;

public class AdsUtils {
    public static boolean isEnabled(Context context) {
        return false;
    }
}
