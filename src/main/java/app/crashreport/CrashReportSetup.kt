/*
 * Registers FeatureManager callbacks for the crash report, error report and ANR report features.
 * Each callback goes to a private handler that turns on the matching handlers when the feature is
 * reported enabled. CrashShield and ThreadCheck are turned on only inside the crash report path,
 * so they need CrashReport enabled as well as their own flags. A false result changes nothing, and
 * nothing is ever disabled here.
 */
package app.crashreport

import com.facebook.internal.FeatureManager
import app.anr.AnrReportSender
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler

object CrashReportSetup {

    @JvmStatic
    fun setupFeatureCallbacks() {
        // When auto-logging of app events is off, no feature callbacks are registered.
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) return

        FeatureManager.checkFeature(FeatureManager.Feature.CrashReport) { enabled ->
            onCrashReportChanged(enabled)
        }

        FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport) { enabled ->
            onErrorReportChanged(enabled)
        }

        FeatureManager.checkFeature(FeatureManager.Feature.AnrReport) { enabled ->
            onAnrReportChanged(enabled)
        }
    }

    /**
     * A false value returns at once, so any handler that is already enabled stays enabled.
     */
    private fun onCrashReportChanged(enabled: Boolean) {
        if (enabled) {
            CrashHandler.enable()

            // CrashShield is read directly rather than through its own callback, so its flag is
            // checked only once CrashReport reports enabled.
            val isCrashShieldEnabled = FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)
            if (isCrashShieldEnabled) {
                ExceptionAnalyzer.enable()
                CrashShieldHandler.enable()
            }

            val isThreadCheckEnabled = FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)
            if (isThreadCheckEnabled) {
                ThreadCheckHandler.enable()
            }
        }
    }

    private fun onErrorReportChanged(enabled: Boolean) {
        if (enabled) {
            ErrorReportHandler.enable()
        }
    }

    private fun onAnrReportChanged(enabled: Boolean) {
        if (enabled) {
            AnrReportSender.enable()
        }
    }
}
