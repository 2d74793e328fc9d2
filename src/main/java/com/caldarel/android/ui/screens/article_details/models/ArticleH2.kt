package com.caldarel.android.ui.screens.article_details.models

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

/**
 * A heading list item with text and a bottom padding that defaults to -1; it matches only itself
 * by reference, for both identity and content.
 */
class ArticleH2(val text: String, val bottomPadding: Int = -1) : ListItem {
    override val type: ListType = ListType.ArticleH2

    override fun isSame(item: ListItem): Boolean {
        return this === item
    }

    override fun isSameContent(item: ListItem): Boolean {
        return this === item
    }
}
