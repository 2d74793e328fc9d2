/*
 * Logging contract with a lazily resolved level, where both message and error are optional.
 */
package com.vk.api.sdk.utils.log

interface Logger {

    val logLevel: Lazy<LogLevel>

    enum class LogLevel {
        VERBOSE, DEBUG, WARNING, ERROR, NONE
    }

    fun log(level: LogLevel, message: String? = null, error: Throwable? = null)

}
