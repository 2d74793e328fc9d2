/*
 * LoadingItem is a singleton list row of type Loading; it matches, both as an item and in content,
 * any item reporting that type.
 */
package com.caldarel.android.core.model.simple

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

object LoadingItem : ListItem {

    override val type: ListType
        get() = ListType.Loading

    override fun isSame(item: ListItem): Boolean {
        return type == item.type
    }

    override fun isSameContent(item: ListItem): Boolean {
        return type == item.type
    }
}
