package com.caldarel.android.core.model

import k9.c_2

/**
 * Both fields have defaults, so an Image can be built with no arguments.
 */
data class Image(
        @c_2("url")
        var url: String = "",
        @c_2("size")
        var size: ImageSize? = null
) : BlockData
