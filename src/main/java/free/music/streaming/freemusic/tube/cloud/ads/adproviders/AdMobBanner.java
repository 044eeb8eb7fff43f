/*
 * Wraps an AdMob banner as a Plugin. onAttach builds an AdView for the ad unit in params[2] and
 * starts loading it, onBind places the view in a container, and onStart tears it down. The
 * inherited flag enabled is cleared when loading starts and on success, and set again on failure
 * and teardown. So isReady is true from the start of loading until a failure or teardown. SDK
 * events reach the listener as follows: load becomes onShow, failure onPause, click onResume,
 * impression onReset, and close onHide.
 */
package free.music.streaming.freemusic.tube.cloud.ads.adproviders;

import android.content.Context;
import android.view.ViewGroup;

import com.android.common.log.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;

public class AdMobBanner extends Plugin {

    private AdView adView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without params there is no ad unit id, so no view is built.
        if (params == null) {
            return;
        }

        try {
            adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            // params must hold at least three elements. Only IllegalArgumentException is caught
            // below, so a shorter array throws out of onAttach.
            adView.setAdUnitId(params[2]);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    enabled = false;
                    // Records when the banner finished loading in the inherited timestamp.
                    timestamp = System.currentTimeMillis();

                    if (listener != null) {
                        listener.onShow();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    enabled = true;

                    if (listener != null) {
                        listener.onPause();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdFailed");
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    if (listener != null) {
                        listener.onResume();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdClicked");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if (listener != null) {
                        listener.onReset();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdImpression");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (listener != null) {
                        listener.onHide();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdClosed");
                }
            });


            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Clearing enabled once the request is sent makes isReady true while the load is still
            // in progress.
            enabled = false;
            Logger.log("auto_ads", tag + " banner_ad_ids: preLoadAd");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }



    }

    @Override
    public boolean isReady() {
        return adView != null && !enabled;
    }

    @Override
    public void onBind(ViewGroup container) {
        super.onBind(container);
        if (adView != null) {
            // Emptying the container first leaves this banner as its only child.
            container.removeAllViews();
            container.addView(adView);
        }

        running = true;
        Logger.log("auto_ads", tag + " banner_ad_ids: show");
    }

    @Override
    public void onStart() {
        super.onStart();

        if (adView != null) {
            // The view is destroyed and its listener detached, so a late SDK event cannot change
            // this plugin's state after teardown.
            adView.destroy();
            adView.setAdListener(null);
            adView = null;
        }

        running = false;
        // Setting enabled again keeps isReady false until a new onAttach.
        enabled = true;

        Logger.log("auto_ads", tag + " banner_ad_ids: destroy");
    }


}
