package app.core

import com.caldarel.android.ui.common.ListType

/**
 * Interface describing an item of a list.
 */
interface ListItem {
    /**
     * Shows whether this and the other item are the same.
     */
    fun isSame(item: ListItem): Boolean

    /**
     * Gets if contents of this and other item are same.
     */
    fun isSameContent(item: ListItem): Boolean

    /**
     * Gets the type of the item.
     */
    val type: ListType
}
