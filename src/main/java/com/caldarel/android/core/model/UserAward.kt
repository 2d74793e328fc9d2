/*
 * Gson-mapped award with an integer value and a url.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class UserAward(
    @SerializedName("value")
    val value: Int,
    @SerializedName("url")
    val url: String,
)
