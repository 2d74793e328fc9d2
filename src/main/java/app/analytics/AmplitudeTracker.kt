/*
 * Forwards events to the shared Amplitude client, which start initializes with the application;
 * each event's parameter map is sent as a JSON object.
 */
package app.analytics

import analytics.Tracker
import android.app.Application
import com.amplitude.api.Amplitude
import org.json.JSONObject

/**
 * Sends events to Amplitude, which takes them once started.
 */
class AmplitudeTracker : Tracker {

    fun start(app: Application) {
        Amplitude.getInstance().initialize(app, API_KEY)
    }

    override fun trackEvent(name: String, params: Map<String, Any>) {
        // JSONObject(params) turns the map's entries into the event's properties.
        Amplitude.getInstance().logEvent(name, JSONObject(params))
    }

    private companion object {
        /**
         * The project's key is not part of the sources.
         */
        const val API_KEY = ""
    }
}
