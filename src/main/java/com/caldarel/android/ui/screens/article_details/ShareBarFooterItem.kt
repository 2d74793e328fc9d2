package com.caldarel.android.ui.screens.article_details

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

/**
 * A singleton list item for the share bar footer; it reports every compared item as the same item
 * with the same content.
 */
object ShareBarFooterItem : ListItem {
    override val type: ListType = ListType.ShareBarFooter

    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
