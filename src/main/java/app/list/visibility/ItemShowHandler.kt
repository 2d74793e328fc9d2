package app.list.visibility

import app.core.ListItem

/**
 * A one-time action for a list item, picked by matches and run by handle.
 */
interface ItemShowHandler {
    fun matches(item: ListItem): Boolean
    fun handle()
}
