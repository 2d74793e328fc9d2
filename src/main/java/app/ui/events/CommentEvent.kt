/*
 * Plain event wrapping one Comment, without data-class equality or toString.
 */
package app.ui.events

import com.caldarel.android.core.model.Comment

class CommentEvent(val comment: Comment)
