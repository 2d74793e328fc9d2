/*
 * ErrorItem is a singleton list row of type Error; it counts as the same item, with the same
 * content, as any item reporting that type.
 */
package com.caldarel.android.core.model.simple

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

object ErrorItem : ListItem {

    override val type: ListType
        get() = ListType.Error

    override fun isSame(item: ListItem): Boolean {
        return type == item.type
    }

    override fun isSameContent(item: ListItem): Boolean {
        return type == item.type
    }
}
