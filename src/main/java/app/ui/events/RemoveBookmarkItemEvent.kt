package app.ui.events

import app.core.ListItem

/**
 * Posted when a bookmark is removed, with the item to drop from lists of bookmarks.
 */
class RemoveBookmarkItemEvent(val item: ListItem)
