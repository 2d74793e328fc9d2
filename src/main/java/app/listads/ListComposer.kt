package app.listads

import app.core.ListItem

/**
 * Interface of list composers.
 */
interface ListComposer {
    /**
     * Composes and updates specified list for specified page.
     */
    fun compose(page: Int, list: ArrayList<ListItem>)
}
