/*
 * Gson-mapped book block holding the author, title, description, preview, link and link label.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and the JSON key "link_title" maps to linkTitle.
 */
data class Book(
    @SerializedName("author")
    var author: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("preview")
    var preview: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("link_title")
    var linkTitle: String = ""
) : BlockData
