/*
 * Block data for one photo: id, user, a url read from pic_url, and width and height, which are
 * kept as strings and not parsed.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class FlickrBlockData(
        @SerializedName("id") val id: Long,
        @SerializedName("user") val user: String,
        @SerializedName("pic_url") val url: String,
        @SerializedName("width") val width: String,
        @SerializedName("height") val height: String): BlockData
