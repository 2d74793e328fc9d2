/*
 * Carries out user actions on an article through injected interactors, the navigator and the
 * sharer: voting, toggling favorites, opening comments and sharing. After each action it calls a
 * logging method chosen by the action and by the place where the article is shown.
 */
package com.caldarel.android.ui.widget.article

import com.caldarel.android.Navigator
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import favorites.FavoritesInteractor
import app.media.SocialSharer

import javax.inject.Inject

class ArticleViewModelHelper @Inject constructor() {
	
	@Inject
	lateinit var mArticleInteractor: ArticleInteractor
	
	@Inject
	lateinit var mFavoritesInteractor: FavoritesInteractor
	
	private fun applyVote(vote: Int, article: Article, place: ArticleViewPlace) {
		mArticleInteractor.voteArticle(article, vote)
		// A like (1) logs through logSocialView; any other vote, such as the -1 from
		// dislikeArticle, goes to logSocialEvent.
		if (vote == 1) logSocialView(article, place) else logSocialEvent(article, place)
	}
	
	fun toggleFavorite(article: Article, articlePlace: ArticleViewPlace) {
		if (article.inFavorite()) {
			mFavoritesInteractor.removeFavorite(article)
			logContentAction(article, articlePlace)
		} else {
			mFavoritesInteractor.addFavorite(article)
			logContentInteraction(article, articlePlace)
		}
	}
	
	fun dislikeArticle(article: Article, articlePlace: ArticleViewPlace) {
		applyVote(-1, article, articlePlace)
	}
	
	fun likeArticle(article: Article, articlePlace: ArticleViewPlace) {
		applyVote(1, article, articlePlace)
	}
	
	fun openComments(article: Article, articlePlace: ArticleViewPlace) {
		// Comments open with 0 and no open state. The boolean is true only when the article is
		// shown at the top or the bottom of its details screen.
		Navigator.openComments(
				article.id,
				0,
				article.title,
				CommentsListScreenOpenState.None,
				when (articlePlace) {
					ArticleViewPlace.DETAILS_TOP,
					ArticleViewPlace.DETAILS_BOTTOM -> true
					else -> false
				},
				null
		)
		logSocialInteraction(article, articlePlace)
	}
	
	fun shareArticle(article: Article, articlePlace: ArticleViewPlace) {
		SocialSharer.shareText(article.shareLink)
		logSocialAction(article, articlePlace)
	}
}
