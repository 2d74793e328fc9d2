/*
 * Every entry point here forwards the message to LoggerComposite.dispatchDebug; they differ only
 * in how Kotlin and Java code can call them.
 */
package debug

import com.caldarel.android.core.logger.LoggerComposite

/**
 * Debug messages, sent to the loggers registered with [LoggerComposite].
 */
object Logger {
    @JvmStatic
    fun log(message: String) = LoggerComposite.dispatchDebug(message)

    fun d(message: String) = log(message)
}

object DebugLog {
    @JvmStatic
    fun log(message: String) = Logger.log(message)
}

fun logDebug(message: String) = Logger.log(message)
