/*
 * Callbacks a comment row fires for user, avatar, report, like and reply clicks, plus a long click
 * on a view that returns a Boolean result.
 */
package com.caldarel.android.ui.screens.comment.list

import android.view.View
import com.caldarel.android.core.model.Comment

interface CommentListener {
    fun onUserClick(comment: Comment)

    fun onReportClick(comment: Comment)

    fun onLikeClick(comment: Comment)

    fun onReplyClick(comment: Comment)

    fun onCommentLongClick(view: View, comment: Comment): Boolean

    fun onAvatarClick(comment: Comment)
}
