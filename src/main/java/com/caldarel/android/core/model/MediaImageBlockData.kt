package com.caldarel.android.core.model

import k9.c_2

data class MediaImageBlockData(
        @c_2("url")
        val url: String?,
        @c_2("preview")
        val preview: Image?,
        @c_2("sharing")
        val sharing: Sharing?,
        @c_2("originalSize")
        val originalSize: ImageSize?,
        @c_2("copyrights")
        val copyright: Copyright) : BlockData
