/*
 * Share bar row for an article, matched by bar type, that reports changed content once after
 * changeArticle.
 */
package com.caldarel.android.ui.screens.article_details.models

import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.ShareBarType
import com.caldarel.android.ui.common.ListType

class ShareModel(
    article: Article,
    val barType: ShareBarType
) : ListItem {
    private var isChanged = false

    /**
     * Clears the flag on read, so each change is seen only once.
     */
    private fun hasChangesAndReset(): Boolean {
        val current = isChanged
        isChanged = false

        return current
    }

    fun changeArticle(newArticle: Article) {
        article = newArticle
        isChanged = true
    }

    var article = article
        private set

    override val type: ListType
        get() = ListType.ShareBar

    override fun isSame(item: ListItem): Boolean {
        val other = item as ShareModel

        return other.barType == barType
    }

    override fun isSameContent(item: ListItem): Boolean {
        val other = item as ShareModel

        // Reads the other item's flag, so only the first comparison after changeArticle on it
        // reports different content.
        return !other.hasChangesAndReset()
    }
}
