/*
 * Logs each tracked event as one info line under the Analytics tag: the name, a space, then the
 * parameter map's text.
 */
package analytics

import android.util.Log

/**
 * Writes analytics events and analytics messages to the log.
 */
object AnalyticsLogger : Tracker {
    private const val TAG = "Analytics"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    override fun trackEvent(name: String, params: Map<String, Any>) = log("$name $params")
}
