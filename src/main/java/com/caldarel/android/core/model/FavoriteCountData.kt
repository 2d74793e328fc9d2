/*
 * Per-relation favorite count with an isUserStored flag, each read by Gson from the key of the
 * same name.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class FavoriteCountData(
        @SerializedName("relationId")
        val relationId: Long,
        @SerializedName("count")
        val count: Int,
        @SerializedName("isUserStored")
        val isUserStored: Boolean
)
