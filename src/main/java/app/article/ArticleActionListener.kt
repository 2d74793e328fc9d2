/*
 * Callbacks that each receive the Article on which a like, dislike, share, bookmark, comments or
 * open action happened.
 */
package app.article

import com.caldarel.android.core.model.Article

interface ArticleActionListener {
    fun onDislikeClicked(article: Article)
    fun onLikeClicked(article: Article)
    fun onArticleShared(article: Article)

    fun onArticleBookmarked(article: Article)
    fun onCommentsClicked(article: Article)
    fun onArticleOpened(article: Article)
}
