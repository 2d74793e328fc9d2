/*
 * Travels by name, so renaming a constant changes the argument value the screens exchange.
 */
package com.caldarel.android.ui.screens.comment.list

/**
 * What the comments screen does when it opens: only show the list, start a new comment, or reply
 * to the comment it was opened with. Passed by name in the screen's navigation arguments.
 */
enum class CommentsListScreenOpenState {
    None,
    Create,
    Reply
}
