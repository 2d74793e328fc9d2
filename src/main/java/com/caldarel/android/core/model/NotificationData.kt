/*
 * Carries a notification as Gson reads it, before it is turned into a Notification. The fields are
 * immutable and have no defaults. type, commentId, humanReadableDate, initiator and voteType may
 * be null, and voteType is read with a Like type to tell likes from dislikes.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("type")
    val type: NotificationType?,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("articleId")
    val articleId: Long,
    @SerializedName("articleTitle")
    val articleTitle: String,
    @SerializedName("commentId")
    val commentId: Long?,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("humanReadableDate")
    val humanReadableDate: String?,
    @SerializedName("initiator")
    val initiator: User?,
    @SerializedName("isRead")
    val isRead: Boolean,
    @SerializedName("voteType")
    val voteType: Int?
)
