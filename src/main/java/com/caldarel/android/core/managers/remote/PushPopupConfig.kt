/*
 * Parsed by Gson; a field absent from the JSON keeps its default: 1440 minutes (one day) after
 * closing, and 10080 (seven days) after pushes are turned off.
 */
package com.caldarel.android.core.managers.remote

import com.google.gson.annotations.SerializedName

/**
 * How long, in minutes, the push popup stays away after it was closed ([closeDelay]) or after
 * the user turned article pushes off ([pushDisableDelay]); remote config `cta_push_android`.
 */
class PushPopupConfig(
    @SerializedName("closeDelay") val closeDelay: Long = 1440,
    @SerializedName("pushDisableDelay") val pushDisableDelay: Long = 10080
) {
    companion object {
        fun default() = PushPopupConfig()
    }
}
