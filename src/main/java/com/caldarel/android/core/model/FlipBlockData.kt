/*
 * Block data holding two FlipImage entries from image_first and image_second, plus reverse,
 * caption and size, which are nullable and stay null when absent.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class FlipBlockData(
        @SerializedName("image_first") val imageFirst: FlipImage,
        @SerializedName("image_second") val imageSecond: FlipImage,
        @SerializedName("reverse") val reverse: Int?,
        @SerializedName("caption") val caption: String?,
        @SerializedName("size") val size: ImageSize?
): BlockData
