/*
 * Performs actions on an article and records each one through ArticlePlaceTracker with the
 * ArticleViewPlace it came from. Favorites go through FavoritesInteractor, votes through
 * ArticleInteractor, comments navigation through Navigator and sharing through SocialSharer. Both
 * interactors are field-injected, so they must be injected before any method is called.
 */
package app.article

import com.caldarel.android.Navigator
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import app.media.SocialSharer
import favorites.FavoritesInteractor
import javax.inject.Inject

class ArticleActions @Inject constructor() {
    @Inject lateinit var mArticleInteractor: ArticleInteractor
    @Inject lateinit var mFavoritesInteractor: FavoritesInteractor

    /**
     * Branches on the article's current favorite state: a removal is recorded with
     * trackContentShare and an addition with trackContentView.
     */
    fun toggleFavorite(article: Article, articlePlace: ArticleViewPlace) {
        val inFavorite = article.inFavorite()
        if (inFavorite) {
            mFavoritesInteractor.removeFavorite(article)
            ArticlePlaceTracker.trackContentShare(article, articlePlace)
        } else {
            mFavoritesInteractor.addFavorite(article)
            ArticlePlaceTracker.trackContentView(article, articlePlace)
        }
    }

    fun openArticle(article: Article, articlePlace: ArticleViewPlace) {
        openArticleWithTracking(-1, article, articlePlace)
    }

    fun openArticleDetails(article: Article, articlePlace: ArticleViewPlace) {
        openArticleWithTracking(1, article, articlePlace)
    }

    fun openComments(article: Article, articlePlace: ArticleViewPlace) {
        val articleId = article.id
        val articleTitle = article.title

        // True only for DETAILS_TOP or DETAILS_BOTTOM; every other place opens comments with
        // false.
        val isDetailsScreen = (ArticleViewPlace.DETAILS_TOP == articlePlace || ArticleViewPlace.DETAILS_BOTTOM == articlePlace)

        Navigator.openComments(
            articleId,
            0,
            articleTitle,
            CommentsListScreenOpenState.None,
            isDetailsScreen,
            null)

        ArticlePlaceTracker.trackSocialAction(article, articlePlace)
    }

    fun shareArticle(article: Article, articlePlace: ArticleViewPlace) {
        SocialSharer.shareText(article.shareLink)
        // The share text is handed to SocialSharer first, and the action is then recorded with
        // trackSocialComment.
        ArticlePlaceTracker.trackSocialComment(article, articlePlace)
    }

    /**
     * i1 is passed straight to voteArticle as the vote value. A value of 1 records
     * trackSocialShare and any other value records trackSocialLike, so openArticle (-1) and
     * openArticleDetails (1) differ in both the vote and the tracking.
     */
    private fun openArticleWithTracking(i1: Int, article: Article, place: ArticleViewPlace) {
        mArticleInteractor.voteArticle(article, i1)

        if (i1 == 1) {
            ArticlePlaceTracker.trackSocialShare(article, place)
        } else {
            ArticlePlaceTracker.trackSocialLike(article, place)
        }
    }
}
