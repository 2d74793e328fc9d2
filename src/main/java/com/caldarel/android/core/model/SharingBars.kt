/*
 * Holds two Gson-read flags, isHeader and isFooter, each false when absent.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class SharingBars(
    @SerializedName("isHeader")
    var header: Boolean = false,

    @SerializedName("isFooter")
    var footer: Boolean = false
)
