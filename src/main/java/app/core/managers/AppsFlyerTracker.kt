/*
 * Keeps the application passed to initAppsFlyer and uses it as the context for every event sent to
 * the AppsFlyer SDK afterwards.
 */
package app.core.managers

import analytics.Tracker
import android.app.Application
import com.appsflyer.AppsFlyerLib

/**
 * Starts AppsFlyer with the application and sends it the analytics events from then on.
 */
object AppsFlyerTracker : Tracker {
    /**
     * The project's key is not part of the sources.
     */
    private const val DEV_KEY = ""

    private var app: Application? = null

    fun initAppsFlyer(app: Application) {
        this.app = app
        AppsFlyerLib.getInstance().init(DEV_KEY, null, app)
        AppsFlyerLib.getInstance().start(app)
    }

    override fun trackEvent(name: String, params: Map<String, Any>) {
        // An event tracked before initAppsFlyer has run is dropped silently, not queued.
        val app = app ?: return
        AppsFlyerLib.getInstance().logEvent(app, name, params)
    }
}
