package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * slotIndex reads 0 when the "slotIndex" key is absent.
 */
data class AdsBlockData(
    @SerializedName("slotIndex")
    val slotIndex: Int
) : BlockData
