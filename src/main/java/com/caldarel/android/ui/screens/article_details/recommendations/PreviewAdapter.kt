/*
 * An adapter delegate that inflates item_preview_text rows. It claims a list item only when the
 * item's type is ListType.ArticlePreview. Every RecommendationViewHolder it creates receives the
 * same click callback given to this adapter.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

import android.view.View
import app.binding.ItemPreviewTextBinding
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import app.core.ListItem

class PreviewAdapter(private val clickCallback: (Int, Article) -> Unit)
    : BaseAdapterDelegate<View, Article, RecommendationViewHolder>() {

    override fun layoutResId(): Int = R.layout.item_preview_text

    override fun isForItem(item: ListItem): Boolean = item.type == ListType.ArticlePreview

    override fun createViewHolder(view: View): RecommendationViewHolder {
        return RecommendationViewHolder(ItemPreviewTextBinding.bind(view), clickCallback)
    }
}
