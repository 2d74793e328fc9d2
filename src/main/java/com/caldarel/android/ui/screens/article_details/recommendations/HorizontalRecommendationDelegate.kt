/*
 * Adapter delegate for article preview items in the horizontal recommendations list: it claims
 * ArticlePreview items, inflates the recommendation preview layout and wraps it in a view holder
 * built from view binding, passing the click callback along.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

import android.view.View
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.databinding.ItemArticlePreviewRecommendationBinding
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate

internal class HorizontalRecommendationDelegate(
    private val clickCallback: (Int, Article) -> Unit
) : BaseAdapterDelegate<View, Article, HorizontalRecommendationVH>() {

    override fun isForItem(item: ListItem) = item.type == ListType.ArticlePreview

    override fun layoutResId() = R.layout.item_article_preview_recommendation
    override fun createViewHolder(view: View) = HorizontalRecommendationVH(
        ItemArticlePreviewRecommendationBinding.bind(view),
        clickCallback
    )
}
