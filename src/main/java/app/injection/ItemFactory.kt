/*
 * Interface that returns the list item at a position, or null.
 */
package app.injection

import app.core.ListItem

interface ItemFactory {
    fun getItem(position: Int): ListItem?
}
