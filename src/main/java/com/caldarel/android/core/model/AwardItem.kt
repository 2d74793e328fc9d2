/*
 * Gson-mapped award entry with an id, a url and an optional title.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults on every field give a no-argument constructor, but the title can still arrive as null.
 */
data class AwardItem(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("title")
    var title: String? = ""
)
