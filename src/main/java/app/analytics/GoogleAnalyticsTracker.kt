/*
 * Converts each event's parameters into a Bundle and logs it with Firebase Analytics, whose
 * instance start obtains from the context.
 */
package app.analytics

import analytics.Tracker
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends events to Firebase Analytics once started.
 */
class GoogleAnalyticsTracker : Tracker {
    private var firebase: FirebaseAnalytics? = null

    fun start(context: Context) {
        firebase = FirebaseAnalytics.getInstance(context)
    }

    override fun trackEvent(name: String, params: Map<String, Any>) {
        // Before start has run, events are dropped without error.
        val firebase = firebase ?: return
        // Firebase takes text, whole and decimal numbers as parameters.
        val bundle = Bundle()
        for ((key, value) in params) {
            // Int and Long must come before Number, or whole numbers would be sent as doubles: 5
            // goes as long 5, 2.5f as double 2.5, and true, which is not a Number, as the string
            // true.
            when (value) {
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        firebase.logEvent(name, bundle)
    }
}
