/*
 * Gson-mapped notification kinds. All is also the fallback for a missing type, and Dislike is
 * derived from a Like with vote -1.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

enum class NotificationType {
    @SerializedName("all")
    All,
    @SerializedName("comment_new")
    Comment,
    @SerializedName("comment_reply")
    Reply,
    @SerializedName("comment_like")
    Like,
    @SerializedName("comment_dislike")
    Dislike,
    @SerializedName("trending")
    Trending
}
