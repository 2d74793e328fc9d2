/*
 * Quote with text, author and an optional url, used as BlockData and filled by Gson.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("text")
    val text: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("url")
    val url: String?
) : BlockData
