/*
 * Names the four notification kinds a user can subscribe to, with the string codes Gson maps them
 * to.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

enum class NotificationSubscribeType {
    @SerializedName("comment_new")
    Comments,
    @SerializedName("article_new")
    Articles,
    @SerializedName("comment_like")
    NewLikes,
    @SerializedName("comment_reply")
    NewReplies
}
