/*
 * Tracks the app's activities through lifecycle callbacks. It keeps live ad and non-ad activities
 * in separate newest-first lists, plus a newest-first list of resumed activity class names. Resume
 * and stop events drive the floating player: resuming an ordinary screen sets its display mode to
 * NONE. A stop that leaves no resumed activity starts the exit action on PlayService and switches
 * the player to FLOAT. Because Android resumes the next activity before stopping the previous one,
 * the resumed list is empty at stop time only when the app leaves the screen.
 */
package free.music.streaming.freemusic.tube.cloud.application;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.text.TextUtils;

import free.music.streaming.freemusic.tube.cloud.enums.DisplayMode;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.play.FloatPlayerManager;
import free.music.streaming.freemusic.tube.cloud.service.PlayService;
import free.music.streaming.freemusic.tube.cloud.settings.PermissionsActivity;
import free.music.streaming.freemusic.tube.cloud.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Non-ad activities still alive, newest created first, so index 0 is the latest.
     */
    private final List<Activity> normalActivities = new ArrayList<>();
    /**
     * Holds class names rather than instances; a class resumed twice appears twice, and each pause
     * removes one copy.
     */
    private final List<String> resumedActivityNames = new ArrayList<>();
    private final List<Activity> adActivities = new ArrayList<>();
    // when set, the next stop callback is ignored once
    public static boolean suppressNextStop = false;
    /**
     * An activity counts as an ad activity only when its component class name equals one of these
     * entries.
     */
    private String[] adActivityClassNames = new String[]{
            "com.google.android.gms.ads.AdActivity",
            "com.pingstart.adsdk.InterstitialAdActivity",
            "com.facebook.ads.InterstitialAdActivity",
            "com.facebook.ads.AudienceNetworkActivity",
            "online.oflline.music.player.local.player.ads.AdsNativeActivity",
    };


    /**
     * Package-private, so only code in this package can create the tracker; the application holds
     * one instance.
     */
    ActivityTracker() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (isAdActivity(activity)) {
            adActivities.add(0, activity);
        } else {
            normalActivities.add(0, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Inserted at the front, so index 0 is always the most recently resumed name.
        resumedActivityNames.add(0, activity.getComponentName().getClassName());
        // Permission, splash and ad screens leave the player mode untouched; any other resumed
        // activity sets it to NONE.
        if (TextUtils.equals(activity.getClass().getName(), PermissionsActivity.class.getName()) || TextUtils.equals(SplashActivity.class.getName(), activity.getClass().getName()) || isAdActivity(activity)) {
        } else {
            if (resumedActivityNames.size() > 0) {
                FloatPlayerManager.getInstance().setPlayState(DisplayMode.NONE);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // List.remove(Object) drops only the first matching name, leaving any other copy of the
        // same class in place.
        resumedActivityNames.remove(activity.getComponentName().getClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The flag is static and shared by all activities, so whichever activity stops next
        // consumes it; it is cleared before returning so only one stop is skipped.
        if (suppressNextStop) {
            suppressNextStop = false;
            return;
        }
        // An ad activity stopping with nothing resumed does not take the exit path, so closing an
        // ad on its own does not switch the player.
        if (resumedActivityNames.size() <= 0 && !isAdActivity(activity)) {
            PlayService.startWithAction(AppContext.getContext(), "free.music.streaming.freemusic.tube.cloud.ACTION_START_EXIT_NOTIFY");
            // no activity is resumed any more: show the floating player
            FloatPlayerManager.getInstance().setPlayState(DisplayMode.FLOAT);
        }
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (isAdActivity(activity)) {
            adActivities.remove(activity);
        } else {
            normalActivities.remove(activity);
        }
    }

    public boolean isInForeground() {
        // Counts as foreground when something is resumed and the most recent resumed name is not
        // PermissionsActivity.
        return resumedActivityNames.size() > 0 && !TextUtils.equals(resumedActivityNames.get(0), PermissionsActivity.class.getName());
    }


    public int getNormalActivityCount() {
        return normalActivities.size();
    }

    /**
     * Matches the newest resumed class name against live activities, searching non-ad ones before
     * ad ones. With several instances of one class, the most recently created wins. Returns null
     * when nothing is resumed or no live activity matches.
     */
    public Activity getTopActivity() {
        if (resumedActivityNames.size() > 0) {
            String topResumedActivityName = resumedActivityNames.get(0);

            if (TextUtils.isEmpty(topResumedActivityName)) {
                return null;
            }

            if (normalActivities.size() > 0) {
                for (Activity normalActivity : normalActivities) {
                    if (TextUtils.equals(normalActivity.getClass().getName(), topResumedActivityName)) {
                        return normalActivity;
                    }
                }
            }

            if (adActivities.size() > 0) {
                for (Activity adActivity : adActivities) {
                    if (TextUtils.equals(adActivity.getClass().getName(), topResumedActivityName)) {
                        return adActivity;
                    }
                }
            }
        }
        return null;
    }

    public Activity getLatestActivity() {
        // Returns null before any non-ad activity is created or after all have been destroyed.
        if (normalActivities.size() <= 0) {
            return null;
        }
        return normalActivities.get(0);
    }

    private boolean isAdActivity(Activity activity) {
        for (String adActivity : adActivityClassNames) {
            // An activity without a component name is never treated as an ad.
            ComponentName componentName = activity.getComponentName();
            if (componentName != null && adActivity.equals(componentName.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void finishAdActivities() {
        // finish() only requests closing; removal from the list happens later in
        // onActivityDestroyed, so the list does not shrink during this loop.
        for (int i = 0; i < adActivities.size(); i++) {
            adActivities.get(i).finish();
        }
    }
}
