/*
 * Block payload pairing a url with an optional ImageSize; every parameter has a default, so a
 * no-argument constructor exists.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("url")
        var url: String = "",
        @SerializedName("size")
        var size: ImageSize? = null
) : BlockData
