/*
 * Base for article list screens that turns the shared article listener callbacks into calls on an
 * injected ArticleActions helper, tagged with the list's current view place. Subclasses supply the
 * list items and page count through getArticleActions, which opening an article turns into pager
 * parameters. A null result makes opening do nothing. The place starts as the constructor value
 * and can be replaced with setArticleListPlace, which changes every later callback.
 */
package com.caldarel.android.ui.screens.common

import app.article.ArticleActionListener
import app.article.ArticleActions
import com.caldarel.android.Navigator
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import app.extensions.getArticleIds
import app.extensions.whenNetworkAvailable
import javax.inject.Inject

abstract class ArticleListViewModel(articleListPlace: ArticleViewPlace) : BaseViewModel(), ArticleActionListener {

    private var articlePlace: ArticleViewPlace = articleListPlace

    /**
     * Field-injected, so injection must finish before any action method runs; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var articleViewModelHelper: ArticleActions

    override fun onArticleOpened(article: Article) {
        getArticleActions()?.let { info ->
            val articleIds = info.items.getArticleIds()
            // The position comes from indexOf, so an article whose id is missing from the list
            // gives -1. For ids [7, 9, 12] and article 9 the position is 1, and pageCount is
            // passed as the page count.
            Navigator.openArticle(article,
                    DetailsListParams(articleIds,
                            articlePlace, articleIds.indexOf(article.id),
                            pageCount = info.pageCount,
                            rubricId = article.getRubricId()))
        }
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
        openCommentsInPlace(article, articlePlace)
    }


    /**
     * Read at click time; the order of its items defines each article's position in the opened
     * pager.
     */
    protected abstract fun getArticleActions(): ArticleListInfo?

    fun setArticleListPlace(articleListPlace: ArticleViewPlace) {
        articlePlace = articleListPlace
    }

    protected fun getArticleListPlace(): ArticleViewPlace = articlePlace

    /**
     * The helper call runs only when the network check passes and runIfAuthorized lets it through.
     */
    fun toggleFavoriteInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            runIfAuthorized {
                articleViewModelHelper.toggleFavorite(article, articlePlace)
            }
        }
    }

    fun dislikeInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            runIfAuthorized {
                articleViewModelHelper.openArticle(article, articlePlace)
            }
        }
    }

    fun likeInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            runIfAuthorized {
                articleViewModelHelper.openArticleDetails(article, articlePlace)
            }
        }
    }

    /**
     * Unlike the other actions, comments open with no network or authorization check.
     */
    fun openCommentsInPlace(article: Article, articlePlace: ArticleViewPlace) {
        articleViewModelHelper.openComments(article, articlePlace)
    }

    /**
     * Sharing checks for network only, with no authorization step.
     */
    fun shareInPlace(article: Article, articlePlace: ArticleViewPlace) {
        whenNetworkAvailable {
            articleViewModelHelper.shareArticle(article, articlePlace)
        }
    }

    /**
     * pageCount is passed through unchanged to DetailsListParams, while items supply the id list
     * and the position.
     */
    data class ArticleListInfo(val pageCount: Int, val items: List<Article>)
}
