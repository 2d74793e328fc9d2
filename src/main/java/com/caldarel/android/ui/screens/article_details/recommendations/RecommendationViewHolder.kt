/*
 * Binds an Article into a preview card (image and title) and reports clicks with a position and
 * the bound model.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

import android.view.View
import app.binding.ItemPreviewTextBinding
import com.caldarel.android.core.model.Article
import app.injection.BaseViewHolder

class RecommendationViewHolder(
        private val view: ItemPreviewTextBinding,
        private val clickCallback: (Int, Article) -> Unit
) : BaseViewHolder<Article>(view.root) {

    init {
        view.root.setOnClickListener(::onItemClick)
    }

    override fun onBind(model: Article) {
        // The !! throws if the article has no preview.
        view.previewImage.loadImage(model.preview!!.url)
        view.previewText.text = model.title
    }

    /**
     * Reports a one-based position, so the first card gives 1.
     */
    private fun onItemClick(clicked: View) = clickCallback(adapterPosition + 1, requireModel())
}
