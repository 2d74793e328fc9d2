/*
 * Describes an embedded TikTok block that Gson reads from JSON: id, user, source, embed markup and
 * size.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * The width and height fields are kept as strings rather than numbers.
 */
data class TikTokBlockData(
    @SerializedName("id")
    val id: Long,

    @SerializedName("user")
    val user: String,

    @SerializedName("src")
    val src: String,

    @SerializedName("embed")
    val embed: String,

    @SerializedName("width")
    val width: String,

    @SerializedName("height")
    val height: String
) : BlockData
