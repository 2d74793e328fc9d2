/*
 * Wraps a single slotId string that Gson reads from JSON.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class SlotId(
    @SerializedName("slotId")
    val slotId: String
)
