/*
 * Gson-mapped pixel dimensions that derive an aspect ratio on each read.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class ImageSize(
        @SerializedName("width")
        var width: Int = 0,
        @SerializedName("height")
        var height: Int = 0
) {
    val aspectRatio: Float?
        get() {
            // Width over height: 1600x900 gives about 1.78, and a zero or negative side gives
            // null.
            return if (width > 0 && height > 0) {
                width.toFloat() / height
            } else {
                null
            }
        }
}
