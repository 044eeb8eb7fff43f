// Stand-in for AdMob's InterstitialAd (ads are not rebuilt): loads fail with no fill, so it is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.AdSource {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.failLater(this);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
