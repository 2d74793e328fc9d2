/*
 * Immutable holder for a comment thread's optional title, its comments, the subscription flag and
 * the report reasons.
 */
package com.caldarel.android.ui.screens.comment.list

import com.caldarel.android.core.model.Comment
import com.caldarel.android.core.model.ReportReason

data class CommentsResponse(val title: String?,
                            val comments: List<Comment>,
                            val isSubscribed: Boolean,
                            val reportReasons: List<ReportReason>)
