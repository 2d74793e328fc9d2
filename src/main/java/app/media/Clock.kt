/*
 * Both calls are static for Java through @JvmStatic; now() returns epoch milliseconds.
 */
package app.media

import java.util.TimeZone

/**
 * The current time and time zone.
 */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun getTimeZoneId(): String = TimeZone.getDefault().id
}
