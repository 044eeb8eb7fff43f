// Stand-in for the private ads SDK's setup; ads are not rebuilt, setup and gate do nothing.
package app.ads.core;

import android.content.Context;

public class AdsSetup {
    public static void setup(Context context, boolean debug, boolean test) {
    }

    public static void setGate(AdGate adGate) {
    }
}
