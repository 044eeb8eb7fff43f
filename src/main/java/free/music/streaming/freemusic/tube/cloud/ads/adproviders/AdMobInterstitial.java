/*
 * Wraps an AdMob interstitial as a Plugin that loads in onAttach, is displayed in onStop and is
 * released in onStart. A static lastShownTime, shared by every instance, enforces a freeze period
 * read from preferences, 15 seconds by default. An attach inside that window skips loading and
 * reports onPause to the listener. Load results and user events reach the listener as follows:
 * loaded becomes onShow, failure onPause, click onResume, close onHide, and impression onReset.
 * isReady relies on the SDK's own isLoaded rather than the enabled flag.
 */
package free.music.streaming.freemusic.tube.cloud.ads.adproviders;

import android.content.Context;

import com.android.common.log.Logger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

public class AdMobInterstitial extends Plugin {

    private InterstitialAd interstitialAd;
    /**
     * Time of the most recent display by any instance, in milliseconds; 0 until the first display,
     * so the first attach is never frozen.
     */
    public static long lastShownTime;

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (params == null) {
            return;
        }

        // The threshold is in seconds. With the default 15, an attach 10 s after a display
        // compares 10000 < 15000 and is skipped, while one 20 s after a display loads normally.
        float threshold = PreferenceUtils.getFloat("FREEZE_TIME_ALL_INNER", 15.0f);

        // skip loading while the last shown interstitial is still within the freeze time (seconds)
        if (System.currentTimeMillis() - lastShownTime < threshold*1000) {
            // A skipped load still reports onPause, so the caller learns that no ad is coming.
            if (listener != null) {
                listener.onPause();
            }
            return;
        }

        try {
            interstitialAd = new InterstitialAd(context);
            // params must hold at least three elements, because index 2 supplies the ad unit id.
            interstitialAd.setAdUnitId(params[2]);

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    enabled = false;
                    timestamp = System.currentTimeMillis();

                    if (listener != null) {
                        listener.onShow();
                    }
                    Logger.log("auto_ads", tag + " inner_ad_ids: onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    enabled = true;

                    if (listener != null) {
                        listener.onPause();
                    }

                    Logger.log("auto_ads", tag + " inner_ad_ids: onAdFailed"+i);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    if (listener != null) {
                        listener.onResume();
                    }
                    // Besides notifying the listener, a click asks the application to finish its
                    // ad activities.
                    FreeStreamingMusicApplication.getInstance().finishAdActivities();
                    Logger.log("auto_ads", tag + " inner_ad_ids: onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    if (listener != null) {
                        listener.onHide();
                    }

                    Logger.log("auto_ads", tag + " inner_ad_ids: onAdClosed");
                }


                @Override
                public void onAdImpression() {
                    super.onAdImpression();

                    if (listener != null) {
                        listener.onReset();
                    }

                    Logger.log("auto_ads", tag + " inner_ad_ids: onAdImpression");
                }
            });

            // Cleared before the request is sent, in contrast to isReady, which waits for the SDK
            // to report the ad as loaded.
            enabled = false;
            Logger.log("auto_ads", tag + " inner_ad_ids: preLoadAd");

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onStop() {
        super.onStop();

        // Nothing happens unless the ad has finished loading. In that case lastShownTime is left
        // unchanged, so the freeze window is not restarted.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            running = true;
            // Starts the freeze window for every instance, because the field is static.
            lastShownTime = System.currentTimeMillis();
            Logger.log("auto_ads", tag + " inner_ad_ids: show");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (interstitialAd != null) {
            // Only the listener is detached and the reference dropped, so later SDK events no
            // longer reach this plugin.
            interstitialAd.setAdListener(null);
            interstitialAd = null;
        }

        running = false;
        enabled = true;

        Logger.log("auto_ads", tag + " inner_ad_ids: destroy");
    }


}
