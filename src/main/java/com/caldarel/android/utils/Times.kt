/*
 * Returns the current time zone id, read from Clock on every call.
 */
package com.caldarel.android.utils

import app.media.Clock

object Times {
    @JvmStatic
    fun getTimezone(): String = Clock.getTimeZoneId()
}
