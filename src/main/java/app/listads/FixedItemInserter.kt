package app.listads

import app.core.ListItem

/**
 * Composer which inserts specified item into specified position within particular page.
 */
class FixedItemInserter(private val position: Int, private val item: ListItem) : ListComposer {
    override fun compose(page: Int, list: ArrayList<ListItem>) {
        if (page == 1) {
            // First page only; add throws unless position is within 0..list.size.
            list.add(position, item)
        }
    }
}
