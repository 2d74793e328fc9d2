/*
 * Stand-in for the Amplitude Android SDK's client (com.amplitude:android-sdk). Only the members the
 * app calls; events are written to the log instead of uploaded, and, as with the SDK, events logged
 * before initialize are dropped.
 */
package com.amplitude.api;

import android.content.Context;
import android.util.Log;
import org.json.JSONObject;

public class AmplitudeClient {
    private static final String TAG = "Amplitude";
    private Context context;

    /**
     * The apiKey is ignored here, while the SDK refuses to initialize with a null or blank key.
     */
    public AmplitudeClient initialize(Context context, String apiKey) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void logEvent(String eventType, JSONObject eventProperties) {
        if (context == null) {
            Log.e(TAG, "Cannot log event " + eventType + " before initialize");
            return;
        }
        Log.d(TAG, "Logged event: " + eventType + " " + eventProperties);
    }
}
