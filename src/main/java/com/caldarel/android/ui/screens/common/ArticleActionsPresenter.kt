/*
 * Turns article UI events into actions. Each listener callback forwards to a public method along
 * with the stored view place. Those methods check network availability and, for votes and
 * favorites, a stored user token. They then call the interactors, the navigator or the sharer and
 * record a tracking event tagged with the place. Opening an article asks the supplied
 * ListInfoProvider for the details paging parameters, and comments open with neither check.
 */
package com.caldarel.android.ui.screens.common

import app.article.ArticleActionListener
import app.article.ArticlePlaceTracker
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.Navigator
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import app.extensions.whenNetworkAvailable
import favorites.FavoritesInteractor
import kotlinx.coroutines.CoroutineScope
import app.media.SocialSharer
import app.storage2.UserStorage

class ArticleActionsPresenter(
    private var articleInteractor: ArticleInteractor,
    private var favoritesInteractor: FavoritesInteractor,
    private var listInfoProvider: ListInfoProvider,
    private var userStorage: UserStorage,
    private val scope: CoroutineScope
) : ArticleActionListener {

    /**
     * Starts as NO_MATTER and nothing in this class reassigns it, so every listener callback
     * passes this place, while the public methods accept whatever place a caller gives.
     */
    private var articlePlace: ArticleViewPlace = ArticleViewPlace.NO_MATTER

    /**
     * Runs the callback only when a token is stored; otherwise it opens the auth screen and the
     * action is dropped, not queued.
     */
    private fun requireLogin(callback: () -> Unit) {
        when {
            !userStorage.hasToken() -> MainActivityHolder.openAuthScreen()
            else -> callback.invoke()
        }
    }

    /**
     * The vote goes to the interactor first, and the tracking event is then chosen by the vote
     * value: 1 selects one event, any other value (here -1) the other.
     */
    private fun rateArticle(vote: Int, article: Article,
                            articlePlace: ArticleViewPlace) {
        articleInteractor.voteArticle(article, vote)
        when (vote) {
            1 -> ArticlePlaceTracker.trackSocialShare(article, articlePlace)
            else -> ArticlePlaceTracker.trackSocialLike(article, articlePlace)
        }
    }

    override fun onArticleOpened(article: Article) {
        Navigator.openArticle(article,
            listInfoProvider.getDetailsParams(article))
    }

    override fun onDislikeClicked(article: Article) {
        dislikeInPlace(article, articlePlace)
    }

    override fun onLikeClicked(article: Article) {
        likeInPlace(article, articlePlace)
    }

    override fun onArticleShared(article: Article) {
        shareInPlace(article, articlePlace)
    }

    override fun onArticleBookmarked(article: Article) {
        toggleFavoriteInPlace(article, articlePlace)
    }

    override fun onCommentsClicked(article: Article) {
        showComments(article, articlePlace)
    }

    /**
     * Branches on the article's current favorite state: an article already in favorites is
     * removed, any other is added, and each branch makes its own tracking call. Nothing runs
     * offline or without a token.
     */
    fun toggleFavoriteInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            requireLogin {
                when (article.inFavorite()) {
                    true -> {
                        favoritesInteractor.removeFavorite(article)
                        ArticlePlaceTracker.trackContentShare(article, articlePlace)
                    }
                    else -> {
                        favoritesInteractor.addFavorite(article)
                        ArticlePlaceTracker.trackContentView(article, articlePlace)
                    }
                }
            }
        }
    }

    fun dislikeInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            requireLogin { rateArticle(-1, article, articlePlace) }
        }
    }

    fun likeInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            requireLogin { rateArticle(1, article, articlePlace) }
        }
    }

    /**
     * The comments screen is told it came from article details only for DETAILS_TOP and
     * DETAILS_BOTTOM; the default NO_MATTER, for example, passes false. Tracking runs after
     * navigation with no network or login check.
     */
    fun showComments(article: Article, articlePlace: ArticleViewPlace) {
        Navigator.openComments(
            article.id,
            0L,
            article.title,
            CommentsListScreenOpenState.None,
            (when (articlePlace) {
                      ArticleViewPlace.DETAILS_TOP,
                      ArticleViewPlace.DETAILS_BOTTOM -> true
                       else -> false
                       }),
            null)
        ArticlePlaceTracker.trackSocialAction(article, articlePlace)
    }

    /**
     * Sharing needs network but no login; the article's shareLink is handed to SocialSharer as
     * plain text.
     */
    fun shareInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            SocialSharer.shareText(article.shareLink)
            ArticlePlaceTracker.trackSocialComment(article, articlePlace)
        }
    }

    fun getFavoritesInteractor(): FavoritesInteractor = favoritesInteractor

    /**
     * Supplied by the presenter's owner so that onArticleOpened can get paging parameters for the
     * article being opened.
     */
    interface ListInfoProvider {
        fun getDetailsParams(currentArticle: Article): DetailsListParams
    }
}
