/*
 * Adapter delegate for article previews marked Article.ViewType.Wide. It inflates
 * list_item_article_wide and builds the same ArticleViewHolder that ArticleListItem uses.
 */
package app.article

import app.core.ListItem
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.widget.article.ArticlePreviewView
import ui.listdelegates.BaseAdapterDelegate

class WideArticleListItem(
    private val listener: ArticleActionListener,
    private var readStateEnable: Boolean = true,
    private val showNewCommentsCount: Boolean = false
) : BaseAdapterDelegate<ArticlePreviewView, Article, ArticleViewHolder>() {

    override fun layoutResId() = R.layout.list_item_article_wide

    override fun isForItem(item: ListItem): Boolean {
        // Requires exactly Wide, while ArticleListItem requires a null viewType, so no item
        // matches both delegates.
        return item.type == ListType.ArticlePreview && (item as? Article)?.specialMarkers?.viewType == Article.ViewType.Wide
    }

    override fun createViewHolder(view: ArticlePreviewView): ArticleViewHolder {
        return ArticleViewHolder(view, readStateEnable, listener, showNewCommentsCount)
    }
}
