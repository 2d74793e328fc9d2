/*
 * List item of type ListType.Subscribe whose isSame and isSameContent return true for any item, so
 * every comparison counts as equal.
 */
package com.caldarel.android.ui.screens.articles_related.models

import com.caldarel.android.ui.common.ListType
import app.core.ListItem

class SubscribeItem : ListItem {
    override val type = ListType.Subscribe

    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
