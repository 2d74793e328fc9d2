/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry here
 * does not serve. Only the members the app calls; events are written to the log instead of sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The context is never read here, unlike the SDK's getInstance, which uses it to reach the
        // app's analytics.
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.v("FA", "Logging event: " + text);
    }
}
