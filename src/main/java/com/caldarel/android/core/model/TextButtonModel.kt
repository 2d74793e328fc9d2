/*
 * Represents a list row of type TextButton that carries an id and its text.
 */
package com.caldarel.android.core.model

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

class TextButtonModel(
    val id: Int,
    val text: String,
) : ListItem {

    override val type = ListType.TextButton

    /**
     * Compares by identity only, so separate instances never count as the same item.
     */
    override fun isSame(item: ListItem) = this === item
    override fun isSameContent(item: ListItem): Boolean {
        // The cast throws unless the caller passes a TextButtonModel.
        val obj = item as TextButtonModel
        return text == obj.text
    }
}
