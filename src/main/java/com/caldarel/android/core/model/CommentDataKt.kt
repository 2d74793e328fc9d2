/*
 * Turns the API comment into the list model and fills in the display-only date text along the way.
 */
@file:JvmName("CommentDataKt")

package com.caldarel.android.core.model

import app.media.CountFormatter

fun CommentData.toComment(): Comment {
    return Comment().apply {
        id = this@toComment.id
        user = this@toComment.user
        text = this@toComment.text
        level = this@toComment.level
        // createdAt keeps the raw seconds; only dateView is scaled, so 1,000 s becomes 1,000,000
        // ms for the formatter.
        createdAt = this@toComment.createdTs
        // createdTs is in seconds, the formatter takes milliseconds
        dateView = CountFormatter.formatTimeAgo(this@toComment.createdTs * 1000)
        image = this@toComment.image
        imageHeight = this@toComment.imageHeight
        imageWidth = this@toComment.imageWidth
        replyName = this@toComment.replyTo
        isEditable = this@toComment.isEditable
        isHidden = this@toComment.isHidden
        // relation resolves to the receiver's relation, because Comment has no member by that
        // name.
        articleId = relation.relationId
        articleTitle = relation.title
    }
}
