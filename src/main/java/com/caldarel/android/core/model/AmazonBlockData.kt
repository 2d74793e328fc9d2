package com.caldarel.android.core.model

import k9.c_2

/**
 * Width and height are held as text, so parse them before numeric use.
 */
data class AmazonBlockData(
    @field:c_2("id")
    val id: String,
    @field:c_2("embed")
    val embed: String,
    @field:c_2("width")
    val width: String,
    @field:c_2("height")
    val height: String,
) : BlockData
