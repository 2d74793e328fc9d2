/*
 * Stand-in for the AppsFlyer SDK's entry point (com.appsflyer:af-android-sdk). The SDK's init needs
 * Xiaomi's install referrer library (com.miui.referrer), which the registry here does not serve, so
 * the SDK cannot run under Robolectric. Only the members the app calls; events are written to the
 * log instead of sent, and, as with the SDK, only once init has been called.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String devKey;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        Log.d(TAG, devKey == null ? "start before init" : "started");
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (devKey == null) {
            Log.e(TAG, "Cannot log event " + eventName + " before init");
            return;
        }
        Log.d(TAG, "logEvent: " + eventName + " " + eventValues);
    }
}
