/*
 * Each level takes one event string, and the implementation decides where it goes.
 */
package com.caldarel.android.core.logger

/**
 * A sink for the app's log messages, by level.
 */
interface Logger {
    fun logInfo(event: String)

    fun logWarning(event: String)

    fun logDebug(event: String)
}
