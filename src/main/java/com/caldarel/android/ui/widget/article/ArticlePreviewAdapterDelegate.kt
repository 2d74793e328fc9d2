/*
 * Adapter delegate that binds article-preview list items with no special view type to the default
 * preview layout. It creates an ArticleViewHolder that carries the listener and the image and
 * counter flags.
 */
package com.caldarel.android.ui.widget.article

import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import app.article.ArticleActionListener
import app.article.ArticleViewHolder

class ArticlePreviewAdapterDelegate(
	private val listener: ArticleActionListener,
	var showImages: Boolean = true,
	private val showCounters: Boolean = false
) : BaseAdapterDelegate<ArticlePreviewView, Article, ArticleViewHolder>() {

	/**
	 * Items of the preview type that are not Article also match, since the safe cast yields null.
	 */
	override fun isForItem(item: ListItem) = item.type == ListType.ArticlePreview
		&& (item as? Article)?.specialMarkers?.viewType == null

	override fun layoutResId() = R.layout.item_article_preview

	override fun createViewHolder(view: ArticlePreviewView) =
		ArticleViewHolder(view, showImages, listener, showCounters)

	init {
		setPoolSize(4, true)
	}
}
