/*
 * Application entry point that initialises preferences and shared startup code in every process.
 * Only in the main process does it apply the locale, clear a stale request cache, start the data,
 * like, ad, scanner, preload and notification components, and register the ActivityTracker.
 * AppsFlyer is set up on a new thread. Its install-conversion callback stores channel data and
 * sets the PathUtils F1 flag, which in turn decides whether the shield-config preload action is
 * queued. The public accessors expose the tracker's activity queries to the rest of the app.
 */
package free.music.streaming.freemusic.tube.cloud.application;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;

import com.android.common.log.Logger;
import com.android.business.application.BaseApplication;
import com.android.business.subscriber.ApiSubscriber;
import com.android.business.analytics.EventTracker;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import free.music.streaming.freemusic.tube.cloud.AppServices;
import free.music.streaming.freemusic.tube.cloud.ads.AdManager;
import free.music.streaming.freemusic.tube.cloud.locale.LocaleDefaults;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.like.engine.LikeEngine;
import free.music.streaming.freemusic.tube.cloud.loader.MusicScanner;
import free.music.streaming.freemusic.tube.cloud.navigation.AppConfig;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ProcessUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.StartupUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.TextFormatUtils;
import free.music.streaming.freemusic.tube.cloud.notification.NotificationController;
import free.music.streaming.freemusic.tube.cloud.service.PreloadService;
import free.music.streaming.freemusic.tube.cloud.settings.SettingsManager;

import java.io.File;
import java.util.Locale;
import java.util.Map;

import sdk.navigator.path.PathUtils;

public class FreeStreamingMusicApplication extends BaseApplication {

    private static FreeStreamingMusicApplication instance;
    /**
     * Created with the class but registered for callbacks only in the main process, so in other
     * processes its lists stay empty and the accessors below report no activities.
     */
    private static ActivityTracker activityTracker = new ActivityTracker();

    /**
     * Returns null until onCreate has run.
     */
    public static FreeStreamingMusicApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        PreferenceUtils.init(instance);

        StartupUtils.init(this);
        initCommon();
        String processName = ProcessUtils.getProcessName(this);
        // Only the process whose name equals the package name runs this block; other processes of
        // the app skip it. A process name that cannot be read counts as a non-main process.
        if (!TextUtils.isEmpty(processName) && getPackageName().equals(processName)) {
            SettingsManager.getInstance().applyLocale(getApplicationContext());
            // The stored code defaults to 3 when absent, so a fresh install skips the delete. Any
            // other stored value clears the cached request directory once and stores 3, so it is
            // not cleared again.
            if (PreferenceUtils.getInt("APP_VERSION_CODE", 3) != 3) {
                FileUtils.delete(new File(getCacheDir(), "/soundmusic/request/"));
                PreferenceUtils.putInt("APP_VERSION_CODE", 3);
            }

            PreloadService.enqueueAction(this, "INIT_APPLICATION");
            // Registering within onCreate catches every activity of this process, since activities
            // are created only after Application.onCreate returns.
            registerActivityLifecycleCallbacks(activityTracker);
            DataStoreManager.getInstance().init(this);
            LikeEngine.initialize();
            StartupUtils.startTasks();
            StartupUtils.scheduleTasks();
            AdManager.getInstance().init(this);
            // The media scan runs at launch only when storage read permission is already granted.
            if (PermissionHelper.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                MusicScanner.getInstance().refresh(getApplicationContext());
            }
            PreloadService.enqueueAction(getApplicationContext(), "INIT_FILE_CACHE");
            NotificationController.getInstance().init();
        }
        // A single dummy emission on newThread schedulers moves AppsFlyer setup off the thread
        // running onCreate; this runs in every process.
        rx.Observable.just("").observeOn(rx.schedulers.Schedulers.newThread()).subscribeOn(rx.schedulers.Schedulers.newThread()).subscribe(new ApiSubscriber<String>() {
            @Override
            public void onSuccess(String o) {
                initAppsFlyer();
            }


        });
        AppServices.services.init(this);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Records the new system locale as the default, and reapplies the locale only when the
        // user has not chosen one, so a custom choice survives system changes.
        LocaleDefaults.defaultSettings.setLanguage(Locale.getDefault().getLanguage());
        LocaleDefaults.defaultSettings.setCountry(Locale.getDefault().getCountry());
        if (!SettingsManager.getInstance().hasCustomLocale()) {
            SettingsManager.getInstance().applyLocale(this);
        }
    }



    @Override
    public File getDiskCacheDir() {
        return FileUtils.getCacheDirectory(this);
    }

    @Override
    public String getAppName() {
        return "HelloFreeMusic";
    }

    /**
     * Registers the conversion listener and then starts tracking; only
     * onInstallConversionDataLoaded does any work, and the other callbacks are empty.
     */
    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().init("", new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                String orangeinstall = "";
                // Defaults to true, so when the first-launch attribute is missing the data is
                // treated as a first launch.
                boolean isFirst = true;
                // Each attribute name is compared with decrypted keys. Matches fill the install
                // value, the first-launch flag, the stored CHANNEL or the AF_IS_FB preference; any
                // other attribute is only logged.
                for (String attrName : conversionData.keySet()) {
                    Logger.log("AppsFlyerTest", "onInstallConversionDataLoaded attribute: " + attrName + " = " + conversionData.get(attrName));
                    if (TextFormatUtils.decryptString("").equals(attrName)) {
                        orangeinstall = conversionData.get(attrName);
                    } else if (TextFormatUtils.decryptString("").equals(attrName)) {
                        // Boolean.parseBoolean yields false for null or for anything other than
                        // "true" in any letter case.
                        isFirst = Boolean.parseBoolean(conversionData.get(attrName));
                    } else if (TextFormatUtils.decryptString("").equals(attrName)) {
                        PreferenceUtils.putString("CHANNEL", conversionData.get(attrName));
                        // The referrer event is logged only while the pending flag is set;
                        // clearing the flag first means repeated callbacks do not log it again.
                        if (AppConfig.isReferrerPending()) {
                            AppConfig.clearReferrerPending();
                            EventTracker.logEvent(getApplicationContext(), "REFERRER_" + conversionData.get(attrName));
                        }
                    } else if (TextFormatUtils.decryptString("").equals(attrName)) {
                        try {
                            PreferenceUtils.putBoolean("AF_IS_FB", Boolean.parseBoolean(conversionData.get(attrName)));
                        } catch (Exception e) {
                        }
                    }
                }

                Logger.log("nav_path", "music 1.3.0: " + PathUtils.isF1Enable(FreeStreamingMusicApplication.this));

                // F1 can change only when it is already on and this is a first launch. Then an
                // install value equal to one decrypted key, or to "Error", turns it on, another
                // key turns it off, and any other value leaves it as is. When F1 is already off,
                // it is explicitly set off again.
                if (PathUtils.isF1Enable(FreeStreamingMusicApplication.this)) {
                    if (isFirst) {
                        if (TextFormatUtils.decryptString("").equals(orangeinstall)) {
                            PathUtils.enableF1(FreeStreamingMusicApplication.this, true);
                        } else if (TextFormatUtils.decryptString("").equals(orangeinstall)) {
                            PathUtils.enableF1(FreeStreamingMusicApplication.this, false);
                        } else if ("Error".equals(orangeinstall)) {
                            PathUtils.enableF1(FreeStreamingMusicApplication.this, true);
                        }
                    }
                } else {
                    PathUtils.enableF1(FreeStreamingMusicApplication.this, false);
                }

                Logger.log("nav_path", "isFirst: " + isFirst);
                // Queued only on a first launch where F1 ended up off after the step above.
                if (isFirst && !PathUtils.isF1Enable(FreeStreamingMusicApplication.this)) {
                    PreloadService.enqueueAction(getApplicationContext(), "INIT_SHIELD_CONFIG");
                }
            }

            @Override
            public void onInstallConversionFailure(String s) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {

            }

            @Override
            public void onAttributionFailure(String s) {

            }
        });
        AppsFlyerLib.getInstance().startTracking(this);


    }

    /**
     * Counts live non-ad activities only, so ad screens are excluded.
     */
    public int getActivityCount() {
        return activityTracker.getNormalActivityCount();
    }

    public boolean isAppInForeground() {
        return activityTracker.isInForeground();
    }

    public Activity getLatestActivity() {
        return activityTracker.getLatestActivity();
    }

    public Activity getTopActivity() {
        return activityTracker.getTopActivity();
    }

    public void finishAdActivities() {
        activityTracker.finishAdActivities();
    }
}
