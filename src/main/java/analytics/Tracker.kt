/*
 * Sink for analytics events, each a name with a parameter map.
 */
package analytics

/**
 * A service the app's analytics events are sent to.
 */
interface Tracker {
    fun trackEvent(name: String, params: Map<String, Any>)
}
