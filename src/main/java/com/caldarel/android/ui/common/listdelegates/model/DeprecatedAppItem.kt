/*
 * A list item with no data; every instance reports the AppDeprecated type.
 */
package com.caldarel.android.ui.common.listdelegates.model

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

/**
 * The row telling that this version of the app is no longer supported; it carries no data.
 */
class DeprecatedAppItem : ListItem {

    override val type: ListType
        get() = ListType.AppDeprecated

    /**
     * True for any item whatever its type, as there is nothing to compare.
     */
    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
