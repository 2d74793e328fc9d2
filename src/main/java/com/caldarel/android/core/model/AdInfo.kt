/*
 * Gson-mapped placement config that pairs a list of ad slots with one AdInfoSettings.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AdInfo(
    @SerializedName("slots")
    val slots: List<AdId>,
    @SerializedName("settings")
    val settings: AdInfoSettings
)
