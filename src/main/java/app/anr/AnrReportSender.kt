/*
 * Uploads stored ANR reports and turns on ANR detection. enable goes on past its flag only once
 * per process: it sends saved reports when automatic app event logging is on, then starts
 * AnrWatchdog, which saves new reports for a later send. sendReports loads, validates and sorts
 * the saved reports and uploads at most five, and onReportsSent clears the loaded reports after a
 * successful reply. Each method first asks ExceptionGuard whether this object is marked as
 * crashing, and hands any throwable to it instead of letting it escape.
 */
package app.anr

import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as ExceptionGuard
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException

object AnrReportSender {
    private const val MAX_REPORT_COUNT = 5

    private val enabled = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun enable() {
        if (ExceptionGuard.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            // getAndSet lets only the first call go on; later calls return even if that first call
            // failed after this line.
            if (enabled.getAndSet(true)) {
                return
            }
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrReportSender::class.java)
        }
    }

    @JvmStatic
    fun sendReports() {
        if (ExceptionGuard.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reports = InstrumentUtility.listAnrReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith { o1, o2 ->
                    compareReports(o1, o2)
                }
            val reportArray = JSONArray()
            // Caps the upload at MAX_REPORT_COUNT: with 8 valid reports, min(8, 5) gives indices 0
            // to 4.
            for (i in 0 until min(reports.size, MAX_REPORT_COUNT)) {
                reportArray.put(reports[i])
            }
            InstrumentUtility.sendReports("anr_reports", reportArray) { response ->
                onReportsSent(reports, response)
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrReportSender::class.java)
        }
    }

    private fun onReportsSent(reports: List<InstrumentData>, response: GraphResponse) {
        if (ExceptionGuard.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (response.error == null) {
                val result = response.jsonObject
                try {
                    // A reply without a success key makes getBoolean throw JSONException, which
                    // the catch below swallows, so no report is cleared.
                    if (result?.getBoolean("success") == true) {
                        for (report in reports) {
                            report.clear()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrReportSender::class.java)
        }
    }

    private fun compareReports(a: InstrumentData, b: InstrumentData): Int {
        // Returning 0 makes the pair count as equal, so a guarded or failing compare keeps their
        // relative order instead of aborting the sort.
        return if (ExceptionGuard.isObjectCrashing(AnrReportSender::class.java)) {
            0
        } else try {
            a.compareTo(b)
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrReportSender::class.java)
            0
        }
    }
}
