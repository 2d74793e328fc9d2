/*
 * Relation kinds, which Gson maps from the lowercase JSON strings given in SerializedName.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

enum class RelationType {
    @SerializedName("article")
    Article,

    @SerializedName("profile")
    Profile,

    @SerializedName("comment")
    Comment,
}
