/*
 * Binds one ArticlePreviewView. The listener and both display flags are applied once when the
 * holder is created, and each onBind only hands the new Article to the view, so the flags stay
 * fixed for the holder's lifetime.
 */
package app.article

import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.widget.article.ArticlePreviewView
import app.injection.BaseViewHolder

class ArticleViewHolder(private val previewView: ArticlePreviewView, readStateEnable: Boolean,
    listener: ArticleActionListener, showNewCommentsCount: Boolean) : BaseViewHolder<Article>(previewView) {

    init {
        previewView.showNewCommentsEnabled = showNewCommentsCount
        previewView.readStateEnable = readStateEnable
        previewView.setupListener(listener)
    }

    override fun onBind(model: Article) {
        previewView.setupArticle(model)
    }
}
