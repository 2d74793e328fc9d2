/*
 * View holder for one horizontal recommendation: binding loads the article's preview image and
 * sets its title, and a click on the row reports a position and the article.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

import com.caldarel.android.core.model.Article
import com.caldarel.android.databinding.ItemArticlePreviewRecommendationBinding
import app.injection.BaseViewHolder

private typealias OnHorizontalRecommendationItemClick = (position: Int, article: Article) -> Unit

internal class HorizontalRecommendationVH(
        private val view: ItemArticlePreviewRecommendationBinding,
        val clickCallback: OnHorizontalRecommendationItemClick
) : BaseViewHolder<Article>(view.root) {

    init {
        view.root.setOnClickListener {
            // The reported position is one more than the adapter position, so the first item
            // reports 1.
            clickCallback.invoke(adapterPosition + 1, requireModel())
        }
    }

    override fun onBind(model: Article) {
        with(model) {
            preview!!.let {
                view.preview.loadImage(it.url)
            }
            view.name.text = title
        }
    }
}
