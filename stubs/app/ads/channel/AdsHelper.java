// Stand-in for the private ads SDK's ad-channel flag, kept in preferences.
package app.ads.channel;

import android.content.Context;

public class AdsHelper {
    private static final String KEY = "AD_CHANNEL";

    public static boolean getAdChannel(Context context) {
        return context.getSharedPreferences("ads_channel", Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAdChannelFlag(Context context, boolean flag) {
        context.getSharedPreferences("ads_channel", Context.MODE_PRIVATE).edit().putBoolean(KEY, flag).apply();
    }
}
