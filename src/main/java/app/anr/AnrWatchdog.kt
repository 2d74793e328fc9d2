/*
 * Polls every 500 ms on one background thread for this app's process being listed as not
 * responding, and saves a report when it is. start schedules the poll with no initial delay; each
 * tick gets the ActivityManager and hands it to checkProcessesInErrorState. A report holds the
 * process's short message and the main thread's stack trace, and is saved only when that thread is
 * SDK-related and the trace differs from the last saved one, which lastThreadState keeps between
 * ticks.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as ExceptionGuard
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {
    /**
     * Compared with each error entry's uid so that only this app's own processes count.
     */
    private val uid = Process.myUid()

    private val scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Starts empty and changes only when a report is saved, so a main thread stuck on one trace
     * over many ticks yields one report.
     */
    private var lastThreadState: String? = ""

    private val pollRunnable = Runnable { checkAnr() }

    private fun checkAnr() {
        if (ExceptionGuard.isObjectCrashing(AnrWatchdog::class.java)) {
            return
        }
        try {
            val service = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE)

            // A failed cast or any other Exception here is dropped silently by the first catch;
            // only throwables that are not Exceptions reach the guard.
            checkProcessesInErrorState(service as ActivityManager)
        } catch (e: Exception) {
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun checkProcessesInErrorState(manager: ActivityManager?) {
        if (ExceptionGuard.isObjectCrashing(AnrWatchdog::class.java)) {
            return
        }
        try {
            if (manager != null) {
                val processes = manager.processesInErrorState
                if (processes != null) {
                    for (process in processes) {
                        if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            if (process.uid == uid) {
                                val thread = Looper.getMainLooper().thread
                                val threadData = InstrumentUtility.getStackTrace(thread)

                                // Do not send if it is the same as last
                                if (threadData != lastThreadState && InstrumentUtility.isSDKRelatedThread(thread)) {
                                    lastThreadState = threadData
                                    InstrumentData.Builder.build(process.shortMsg, threadData).save()
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrWatchdog::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (ExceptionGuard.isObjectCrashing(AnrWatchdog::class.java)) {
            return
        }
        try {
            // Each call adds another fixed-rate poll; AnrReportSender.enable calls this only once
            // because of its flag.
            scheduler.scheduleAtFixedRate(pollRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(e, AnrWatchdog::class.java)
        }
    }
}
