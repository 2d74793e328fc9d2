/*
 * Event carrying a liked Article; toString prints it as ArticleLiked.
 */
package app.ui.events

import com.caldarel.android.core.model.Article

data class ArticleLikedEvent(val article: Article) {
    override fun toString(): String {
        return "ArticleLiked(article=$article)"
    }
}
