/*
 * Adapter delegate that inflates list_item_article for plain article previews and wraps each view
 * in an ArticleViewHolder that carries this delegate's listener and flags.
 */
package app.article

import app.core.ListItem
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.widget.article.ArticlePreviewView
import ui.listdelegates.BaseAdapterDelegate

class ArticleListItem(
    private val listener: ArticleActionListener,
    var readStateEnable: Boolean = true,
    private val showNewCommentsCount: Boolean = false
) :
    BaseAdapterDelegate<ArticlePreviewView, Article, ArticleViewHolder>() {

    override fun layoutResId() = R.layout.list_item_article

    override fun isForItem(item: ListItem): Boolean {
        // Matches when the cast fails, specialMarkers is null or viewType is null.
        // WideArticleListItem claims the Wide items instead.
        return item.type == ListType.ArticlePreview && (item as? Article)?.specialMarkers?.viewType == null
    }

    override fun createViewHolder(view: ArticlePreviewView): ArticleViewHolder {
        return ArticleViewHolder(view, readStateEnable, listener, showNewCommentsCount)
    }
}
