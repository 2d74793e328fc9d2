/*
 * Gson fills it from JSON, and every parameter has a default, so Kotlin adds a no-arg constructor
 * and absent fields keep these values. For example, a lifetime of 1440 minutes is one day.
 */
package com.caldarel.android.core.managers.remote

import com.google.gson.annotations.SerializedName

/**
 * When the consent form is shown again (remote config `gdpr_show_config`): after [lifetime]
 * minutes the counters start over; within it, at most [attempts] showings, [time] minutes apart.
 */
class GdprShowConfig(
    @SerializedName("lifetime") val lifetime: Long = 1440,
    @SerializedName("time") val time: Long = 60,
    @SerializedName("attempts") val attempts: Int = 3
) {
    companion object {
        fun default() = GdprShowConfig()
    }
}
