/*
 * Gson-mapped video block with id, url and a nullable size, typed as BlockData.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class VimeoBlockData(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("size")
    val size: ImageSize?,
) : BlockData
