// Stand-in for the private SDK's base Application: activity tracking and a pass-through stream cache proxy.
package com.android.business.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.io.File;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static BaseApplication app;
    private Activity currentActivity;
    private int startedCount;

    public abstract String getAppName();

    public abstract File getDiskCacheDir();

    public static BaseApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    protected void initCommon() {
        registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean hasForegroundActivity() {
        return startedCount > 0;
    }

    public static StreamProxy getProxy(Context context) {
        return new StreamProxy(((BaseApplication) context.getApplicationContext()).getDiskCacheDir());
    }

    public static StreamProxy getCacheServer(Context context) {
        return getProxy(context);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { currentActivity = a; }
    @Override public void onActivityStarted(Activity a) { startedCount++; }
    @Override public void onActivityResumed(Activity a) { currentActivity = a; }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { startedCount--; }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { if (currentActivity == a) currentActivity = null; }

    /** Hands stream URLs through unchanged; a URL counts as cached only when its file is on disk. */
    public static class StreamProxy {
        private final File dir;

        StreamProxy(File dir) {
            this.dir = dir;
        }

        public String getProxyUrl(String url) {
            return url;
        }

        public File getCacheFile(String url) {
            return new File(dir, Integer.toHexString(url.hashCode()));
        }

        public File getPreloadFile(String url) {
            return new File(dir, Integer.toHexString(url.hashCode()) + ".preload");
        }

        public boolean isCached(String url) {
            return getCacheFile(url).exists();
        }

        public boolean isPreloaded(String url) {
            return getPreloadFile(url).exists();
        }
    }
}
