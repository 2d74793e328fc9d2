package events

import com.caldarel.android.core.model.Comment

/**
 * Posted when the user's comment has been deleted.
 */
class CommentDeletedEvent(val comment: Comment)
