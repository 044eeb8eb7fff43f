// Stand-in for the private analytics SDK: events are only logged.
package com.android.business.analytics;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    public static void logEvent(Context context, String event) {
        Log.i("EventTracker", event);
    }
}
