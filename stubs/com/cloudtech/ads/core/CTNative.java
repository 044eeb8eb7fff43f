// Stand-in for CloudTech's CTNative (ads are not rebuilt): an empty ad view that never loads.
package com.cloudtech.ads.core;

import android.content.Context;
import android.widget.FrameLayout;

public class CTNative extends FrameLayout {
    public CTNative(Context context) {
        super(context);
    }

    public boolean isLoaded() {
        return false;
    }

    public String getErrorsMsg() {
        return "no fill";
    }
}
