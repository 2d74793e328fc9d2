/*
 * Adapter delegate for article-preview items whose special markers ask for the Wide view type,
 * inflating the wide preview layout. The default delegate takes the items that have no view type.
 */
package com.caldarel.android.ui.widget.article

import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import app.article.ArticleActionListener
import app.article.ArticleViewHolder

class ArticlePreviewAdapterDelegateWide(
	private val listener: ArticleActionListener,
	private var showImages: Boolean = true,
	private val showCounters: Boolean = false
): BaseAdapterDelegate<ArticlePreviewView, Article, ArticleViewHolder>() {

	/**
	 * Only Article items can match here, since the safe cast yields null for any other item and
	 * null never equals Wide.
	 */
	override fun isForItem(item: ListItem) = item.type == ListType.ArticlePreview
		&& (item as? Article)?.specialMarkers?.viewType == Article.ViewType.Wide

	override fun layoutResId() = R.layout.item_article_preview_wide

	override fun createViewHolder(view: ArticlePreviewView) =
		ArticleViewHolder(view, showImages, listener, showCounters)

	init {
		setPoolSize(4, true)
	}
}
