/*
 * Gson-mapped block with an id and a src, typed as BlockData.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class TumblrBlockData(
    @SerializedName("id")
    val id: String,
    @SerializedName("src")
    val src: String
) : BlockData
