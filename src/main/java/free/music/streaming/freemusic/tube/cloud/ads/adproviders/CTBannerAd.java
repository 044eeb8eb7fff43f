/*
 * Wraps a CloudTech MRAID banner of size 320x50 as a Plugin. onAttach requests the banner for the
 * slot in params[2], onBind places the delivered view in a container, and onStart drops it. The ad
 * view arrives asynchronously through onAdviewGotAdSucceed, which stores it, clears enabled,
 * stamps timestamp and calls listener.onShow. Failure sets enabled and calls onPause, a click
 * calls onResume, and close calls onHide; the other listener callbacks are left empty. isReady
 * asks the stored CTNative whether it is loaded, so it stays false until the success callback has
 * run.
 */
package free.music.streaming.freemusic.tube.cloud.ads.adproviders;

import android.content.Context;
import android.view.ViewGroup;

import com.android.common.log.Logger;
import com.cloudtech.ads.callback.CTAdEventListener;
import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.core.CTService;
import com.cloudtech.ads.enums.AdSize;
import com.cloudtech.ads.vo.AdsNativeVO;

import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;

public class CTBannerAd extends Plugin {
    private CTNative nativeAd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (params == null) {
            return;
        }

        try {
            // The banner is not returned here; it comes back later through the listener passed in.
            CTService.getMRAIDBanner(context, params[2], AdSize.AD_SIZE_320X50, new CTAdEventListener() {
                @Override
                public void onAdsVoGotAdSucceed(AdsNativeVO adsNativeVO) {

                }

                @Override
                public void onInterstitialLoadSucceed(CTNative ctNative) {

                }

                @Override
                public void onAdviewGotAdSucceed(CTNative mNativeAd) {
                    // Keeping this reference is what lets isReady and onBind use the delivered
                    // banner.
                    nativeAd = mNativeAd;
                    enabled = false;
                    timestamp = System.currentTimeMillis();

                    if (listener != null) {
                        listener.onShow();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdLoaded");
                }

                @Override
                public void onStartLandingPageFail(CTNative ctNative) {

                }

                @Override
                public void onAdviewGotAdFail(CTNative mNativeAd) {
                    enabled = true;

                    if (listener != null) {
                        listener.onPause();
                    }
                    // The log includes the error message that the SDK reports on the failed ad
                    // object.
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdFailed:" + mNativeAd.getErrorsMsg());
                }

                @Override
                public void onAdviewDismissedLandpage(CTNative ctNative) {

                }

                @Override
                public void onAdviewIntoLandpage(CTNative ctNative) {

                }

                @Override
                public void onAdviewClicked(CTNative ctNative) {
                    if (listener != null) {
                        listener.onResume();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdClicked");
                }

                @Override
                public void onAdviewClosed(CTNative ctNative) {

                    if (listener != null) {
                        listener.onHide();
                    }
                    Logger.log("auto_ads", tag + " banner_ad_ids: onAdClosed");
                }

                @Override
                public void onAdviewDestroyed(CTNative ctNative) {

                }
            });

            // Cleared as soon as the request is sent; isReady does not read this flag in this
            // class.
            enabled = false;
            Logger.log("auto_ads", tag + " banner_ad_ids: preLoadAd");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }



    }

    @Override
    public boolean isReady() {
        return nativeAd != null && nativeAd.isLoaded();
    }

    @Override
    public void onBind(ViewGroup container) {
        super.onBind(container);
        if (nativeAd != null) {
            container.removeAllViews();
            // The CTNative is added directly as the container's child view.
            container.addView(nativeAd);
        }

        running = true;
        Logger.log("auto_ads", tag + " banner_ad_ids: show");
    }

    @Override
    public void onStart() {
        super.onStart();

        if (nativeAd != null) {
            // Only the reference is cleared; the view is not removed from a container it was bound
            // to.
            nativeAd = null;
        }

        running = false;
        // Setting enabled again marks the plugin as unloaded until the next onAttach.
        enabled = true;

        Logger.log("auto_ads", tag + " banner_ad_ids: destroy");
    }


}
