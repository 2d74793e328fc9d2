/*
 * Sends screen events through Analytics; sendScreen does the same as trackScreen, and going back
 * sends screen_back with no parameters.
 */
package analytics

import com.caldarel.android.core.analytic.Analytics

/**
 * Records which screens are opened, as "screen_view" events named by screen.
 */
object ScreenTracker {

    fun trackScreen(name: String) = Analytics.track("screen_view", mapOf("screen_name" to name))

    fun sendScreen(name: String) = trackScreen(name)

    fun trackBack() = Analytics.track("screen_back", emptyMap())
}
