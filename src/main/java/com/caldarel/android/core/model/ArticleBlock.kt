package com.caldarel.android.core.model

import com.caldarel.android.ui.screens.article_details.models.Block
import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped block; unknown type or subtype names deserialize to null.
 */
data class ArticleBlock(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: Block.BlockType?,
    @SerializedName("subtype")
    val subtype: Block.BlockSubtype?,
    @SerializedName("data")
    val data: BlockData?
)
