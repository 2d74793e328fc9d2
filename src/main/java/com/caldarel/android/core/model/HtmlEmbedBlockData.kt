/*
 * Gson-mapped block payload carrying a single "embed" string as BlockData.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class HtmlEmbedBlockData(
        @SerializedName("embed")
        val embed: String) : BlockData
