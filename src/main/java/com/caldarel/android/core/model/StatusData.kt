/*
 * Wraps a single boolean status field that Gson reads from JSON.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class StatusData(
    @SerializedName("status")
    val status: Boolean
)
