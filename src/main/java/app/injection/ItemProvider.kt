/*
 * Read-only source of ListItem rows; getItem may return null.
 */
package app.injection

import app.core.ListItem

interface ItemProvider {

    val items: List<ListItem>

    fun getItem(index: Int): ListItem?
}
