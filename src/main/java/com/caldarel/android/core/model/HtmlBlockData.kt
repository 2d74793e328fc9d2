/*
 * Gson-mapped block payload carrying one raw "html" string as BlockData.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class HtmlBlockData(
        @SerializedName("html")
        val html: String) : BlockData
