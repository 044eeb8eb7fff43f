// Stand-in for CloudTech's CTService (ads are not rebuilt): every banner request fails with no fill.
package com.cloudtech.ads.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.enums.AdSize;

public class CTService {
    public static void init(Context context, String slotId) {
    }

    public static void getMRAIDBanner(Context context, String slotId, AdSize size, final CTAdEventListener listener) {
        final CTNative ad = new CTNative(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdviewGotAdFail(ad);
            }
        });
    }
}
