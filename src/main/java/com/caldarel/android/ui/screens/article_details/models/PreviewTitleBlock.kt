/*
 * Wraps an article title string as a list row of type ArticleTitle.
 */
package com.caldarel.android.ui.screens.article_details.models

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

class PreviewTitleBlock(val title: String) : ListItem {
    override val type: ListType
        get() = ListType.ArticleTitle

    /**
     * Always matches, whatever the title text.
     */
    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
