package app.crashreport

import com.facebook.internal.FeatureManager
import com.facebook.w_2
import app.crashreport.b_2
import u6.c_2
import v6.a_2
import w6.e_2

object CrashReportSetup {

    @JvmStatic
    fun setupFeatureCallbacks() {
        // When w_2.p() is false, no feature callbacks are registered.
        if (!w_2.p()) return

        // Each callback receives that feature's enabled flag.
        FeatureManager.a(FeatureManager.Feature.CrashReport) { enabled ->
            onCrashReportChanged(enabled)
        }

        FeatureManager.a(FeatureManager.Feature.ErrorReport) { enabled ->
            onErrorReportChanged(enabled)
        }

        FeatureManager.a(FeatureManager.Feature.AnrReport) { enabled ->
            onAnrReportChanged(enabled)
        }
    }

    /**
     * A false flag does nothing; earlier setup is not undone.
     */
    private fun onCrashReportChanged(enabled: Boolean) {
        if (enabled) {
            c_2.b.c()

            // CrashShield and ThreadCheck are checked only after CrashReport is enabled.
            val isCrashShieldEnabled = FeatureManager.g(FeatureManager.Feature.CrashShield)
            if (isCrashShieldEnabled) {
                b_2.b()
                a_2.a()
            }

            val isThreadCheckEnabled = FeatureManager.g(FeatureManager.Feature.ThreadCheck)
            if (isThreadCheckEnabled) {
                x6.a_2.a()
            }
        }
    }

    private fun onErrorReportChanged(enabled: Boolean) {
        if (enabled) {
            e_2.d()
        }
    }

    private fun onAnrReportChanged(enabled: Boolean) {
        if (enabled) {
            t6.e_2.c()
        }
    }
}
