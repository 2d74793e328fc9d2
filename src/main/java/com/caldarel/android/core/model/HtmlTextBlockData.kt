/*
 * Gson-mapped block payload whose only field reads the JSON "text" key.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class HtmlTextBlockData(
        @SerializedName("text")
        val text: String) : BlockData
