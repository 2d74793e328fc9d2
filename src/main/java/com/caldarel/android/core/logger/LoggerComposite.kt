/*
 * Sends log events to every Logger in a shared companion list. The injected instance forwards its
 * Logger calls to the same static dispatchers, so both routes reach the same loggers. Info and
 * warning text is cut to its first 150 characters.
 */
package com.caldarel.android.core.logger

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoggerComposite @Inject constructor(context: Context) : Logger {
    companion object {
        val loggers = arrayListOf<Logger>()

        fun dispatchWarning(event: String) {
            val truncated = truncateEvent(event)
            for (logger in loggers) {
                logger.logWarning(truncated)
            }
        }

        fun dispatchInfo(event: String) {
            val truncated = truncateEvent(event)
            for (logger in loggers) {
                logger.logInfo(truncated)
            }
        }

        /**
         * skipTruncation passes a long debug message through whole: a 400-character event reaches
         * the loggers in full when true, and as its first 150 characters otherwise.
         */
        fun dispatchDebug(event: String, skipTruncation: Boolean = false) {
            val message = if (skipTruncation) event else truncateEvent(event)
            for (logger in loggers) {
                logger.logDebug(message)
            }
        }

        // Events are cut to at most 150 characters
        private fun truncateEvent(event: String) = if (event.length > 150) {
            event.substring(0, 150)
        } else {
            event
        }
    }

    override fun logInfo(event: String) {
        dispatchInfo(event)
    }

    override fun logWarning(event: String) {
        dispatchWarning(event)
    }

    override fun logDebug(event: String) {
        dispatchDebug(event)
    }
}
