/*
 * Gson-mapped placement settings: optional level names plus integer start and length values.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AdInfoSettings(
    @SerializedName("levels")
    val levels: List<String>?,
    @SerializedName("start")
    val start: Int = 0,
    @SerializedName("length")
    val length: Int = 0
)
