/*
 * Wraps a single preview image as a list row of type ArticleImage.
 */
package com.caldarel.android.ui.screens.article_details.models

import app.core.ListItem
import com.caldarel.android.core.model.Image
import com.caldarel.android.ui.common.ListType

class PreviewImageBlock(val image: Image) : ListItem {
    override val type: ListType
        get() = ListType.ArticleImage

    /**
     * Both checks return true, so any two such rows count as identical.
     */
    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
