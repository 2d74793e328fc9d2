package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class MediaImageBlockData(
        @SerializedName("url")
        val url: String?,
        @SerializedName("preview")
        val preview: Image?,
        @SerializedName("sharing")
        val sharing: Sharing?,
        @SerializedName("originalSize")
        val originalSize: ImageSize?,
        @SerializedName("copyrights")
        val copyright: Copyright) : BlockData
