/*
 * Registering happens in the object's initializer, so the first use of DebugTools adds the logcat
 * logger to LoggerComposite, and does so only once per process.
 */
package debug

import android.util.Log
import com.caldarel.android.core.logger.Logger
import com.caldarel.android.core.logger.LoggerComposite

/**
 * Once created, writes the app's log messages to the device log.
 */
object DebugTools {
    /**
     * Every level is written under this one tag.
     */
    private const val TAG = "App"

    private object LogcatLogger : Logger {
        override fun logInfo(event: String) {
            Log.i(TAG, event)
        }

        override fun logWarning(event: String) {
            Log.w(TAG, event)
        }

        override fun logDebug(event: String) {
            Log.d(TAG, event)
        }
    }

    init {
        LoggerComposite.loggers.add(LogcatLogger)
    }
}
