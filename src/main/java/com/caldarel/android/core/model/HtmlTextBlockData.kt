package com.caldarel.android.core.model

import k9.c_2

data class HtmlTextBlockData(
        @c_2("text")
        val text: String) : BlockData
