package com.caldarel.android.core.model

import k9.c_2

data class HiddenBlockData(
        @c_2("button_text")
        val buttonText: String,
        @c_2("text")
        val text: String) : BlockData
