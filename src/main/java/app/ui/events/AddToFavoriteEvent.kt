/*
 * Event carrying an Article being favorited; toString prints it as ArticleAddToFavorite.
 */
package app.ui.events

import com.caldarel.android.core.model.Article

data class AddToFavoriteEvent(val article: Article) {
    override fun toString(): String {
        return "ArticleAddToFavorite(article=$article)"
    }
}
