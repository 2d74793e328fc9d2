/*
 * Turns a NotificationData into a Notification. The type is normalised first, then fields are
 * copied onto a blank Notification. link, ordering and isShowed keep their defaults.
 */
@file:JvmName("NotificationDataKt")

package com.caldarel.android.core.model

// A like with vote type -1 is reported as a dislike; a missing type falls back to All.
fun NotificationData.convertNotificationType(): NotificationType = when (this.type) {
    null -> NotificationType.All
    NotificationType.Like -> if (voteType == -1) NotificationType.Dislike else NotificationType.Like
    else -> type
}

fun NotificationData.toNotification(): Notification {
    val newNotification = Notification()
    newNotification.uuid = this.uuid
    newNotification.notificationType = convertNotificationType()
    newNotification.title = this.title
    // The notification body shows the article title, and the incoming body text goes only into the
    // attached comment.
    newNotification.body = this.articleTitle
    newNotification.articleId = this.articleId
    newNotification.createdAt = this.createdAt
    newNotification.humanReadableDate = this.humanReadableDate
    newNotification.author = this.initiator
    newNotification.isRead = this.isRead
    // Without a commentId, commentId stays 0 and comment stays null.
    if (commentId != null) {
        newNotification.commentId = commentId
        newNotification.comment = Comment(
            id = commentId,
            text = this.body
        )
    }
    return newNotification
}
