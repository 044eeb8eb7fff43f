/*
 * Sets up the ad SDKs once and then shows plugin ads at a location, each with a chance read from
 * preferences. init configures the ad setup library, the Mobile Ads SDK and the CloudTech service.
 * It also installs a gate that reports ads as enabled only while the application has a foreground
 * activity. loadAd draws a random number against a rate stored under the given key. On a hit it
 * asks PluginLoader to show that location, with callbacks that dismiss or hide it.
 */
package free.music.streaming.freemusic.tube.cloud.ads;

import android.content.Context;

import com.android.common.log.Logger;
import com.cloudtech.ads.core.CTService;
import com.google.android.gms.ads.MobileAds;

import free.music.streaming.freemusic.tube.cloud.manager.PluginLoader;
import free.music.streaming.freemusic.tube.cloud.plugin.Plugin;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import app.ads.core.AdGate;
import app.ads.core.AdsSetup;

public class AdManager {
    private static final String TAG = "b";
    public static boolean adsEnabled;

    AdManager() {

    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM's class
     * initialisation builds the single instance exactly once.
     */
    private static class Holder {
        private static AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return Holder.instance;
    }

    public void init(final Context context) {
        Logger.log("auto_ads","initAdds");
        AdsSetup.setup(context, false, false);
        MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");
        // The gate answers true only while the application reports a foreground activity.
        AdsSetup.setGate(new AdGate() {
            @Override
            public boolean isEnabled() {
                return FreeStreamingMusicApplication.getInstance().hasForegroundActivity();
            }
        });
        CTService.init(context, "YOUR_CLOUDTECH_SLOT_ID");

    }

    /**
     * Same as the full overload, with autoHide false.
     */
    public void loadAd(String controlPercentKey, int adLocation, float defaultRate) {
        loadAd(controlPercentKey, adLocation, defaultRate, false);
    }

    public void loadAd(String controlPercentKey, final int adLocation, float defaultRate, final boolean autoHide) {
        // The rate acts as a probability because Math.random() lies in [0, 1). A rate of 0.3 shows
        // on about 30% of calls, a rate of 0 or less never shows, and a rate of 1 or more always
        // shows.
        double rate = PreferenceUtils.getFloat(controlPercentKey, defaultRate);
        if (Math.random() < rate) {
            PluginLoader.getInstance().show(AppContext.getContext(), adLocation, new Plugin.Callbacks() {
                @Override
                public void onShow() {
                    super.onShow();
                    // With autoHide false the location is always dismissed once shown. With
                    // autoHide true it is dismissed only while an activity is in the foreground.
                    if (!autoHide || FreeStreamingMusicApplication.getInstance().hasForegroundActivity()) {
                        PluginLoader.getInstance().dismiss(adLocation);
                    }
                }

                @Override
                public void onHide() {
                    super.onHide();
                    PluginLoader.getInstance().hide(adLocation);
                }
            }, 1);
        }

    }

}
