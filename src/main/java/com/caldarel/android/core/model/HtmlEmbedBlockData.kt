package com.caldarel.android.core.model

import k9.c_2

data class HtmlEmbedBlockData(
        @c_2("embed")
        val embed: String) : BlockData
