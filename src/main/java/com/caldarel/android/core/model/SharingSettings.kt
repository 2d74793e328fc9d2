/*
 * Wraps the JSON buttons list of strings, which may be null.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class SharingSettings(
    @SerializedName("buttons")
    val buttons: List<String>?
)
