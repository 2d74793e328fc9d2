package com.caldarel.android.core.model

import k9.c_2

data class HtmlBlockData(
        @c_2("html")
        val html: String) : BlockData
