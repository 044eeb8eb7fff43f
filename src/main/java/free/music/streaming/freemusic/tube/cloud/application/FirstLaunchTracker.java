/*
 * Logs three one-time analytics events while appStarted is set: the first play, the first
 * floating-window permission prompt, and that permission being granted. The flags are static and
 * in memory only, so each event is sent at most once per process.
 */
package free.music.streaming.freemusic.tube.cloud.application;

import com.android.business.analytics.EventTracker;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.FloatWindowManager;

public class FirstLaunchTracker {
    /**
     * Set from outside this class; while false, none of the three methods logs anything.
     */
    public static boolean appStarted;
    private static boolean playTracked;
    private static boolean floatPermissionTracked;
    private static boolean floatPermissionEnabledTracked;

    public static void trackFirstPlay() {
        if (appStarted && !playTracked) {
            EventTracker.logEvent(AppContext.getContext(), "新用户第一次进入app，点击播放音乐的人数");
            playTracked = true;
        }
    }

    public static void trackFloatPermissionPrompt() {
        if (appStarted && !floatPermissionTracked) {
            EventTracker.logEvent(AppContext.getContext(), "用户第一次进入app期间，触发悬浮窗权限的人数");
            floatPermissionTracked = true;
        }
    }

    public static void trackFloatPermissionEnabled() {
        // Logs only once the floating-window permission is actually held. Calls made before it is
        // granted leave the flag unset, so a later call can still log.
        if (appStarted && !floatPermissionEnabledTracked && FloatWindowManager.getInstance().hasFloatPermission(AppContext.getContext())) {
            EventTracker.logEvent(AppContext.getContext(), "用户第一次进入app期间，触发悬浮窗权限并开启的人数");
            floatPermissionEnabledTracked = true;
        }
    }

}
