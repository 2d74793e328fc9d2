/*
 * Passes the application to Analytics.start, which needs it to begin tracking.
 */
package monitoring

import android.app.Application
import com.caldarel.android.core.analytic.Analytics

/**
 * Starts the usage monitoring services (the analytics trackers that need the application).
 */
object MonitoringInitializer {
    fun init(app: Application) = Analytics.start(app)
}
