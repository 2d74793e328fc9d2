/*
 * Holds one author credit, read by Gson from the url and title keys.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class CopyrightAuthor(
        @SerializedName("url") val url: String,
        @SerializedName("title") val title: String
)
