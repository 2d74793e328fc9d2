/*
 * Gson-mapped ad slot: a unit ID from the key id, plus an optional SlotId nested under amazon.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AdId(
    @SerializedName("id")
    val unitId: String,
    @SerializedName("amazon")
    val amazonId: SlotId? = null
) {
    companion object {
        /**
         * Builds a slot from a bare unit ID, leaving amazonId null.
         */
        fun fromUnitID(unitId: String): AdId {
            return AdId(unitId)
        }
    }
}
