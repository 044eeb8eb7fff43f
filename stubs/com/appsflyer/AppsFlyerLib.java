// Stand-in for the AppsFlyer 4.x SDK: attribution is not rebuilt, so no conversion data is ever delivered.
package com.appsflyer;

import android.app.Application;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener) {
        return this;
    }

    public void startTracking(Application application) {
    }
}
