/*
 * Combines a fixed list of article data with favorite counts and votes into finished articles, as
 * a two-argument function that passes all three to the interactor.
 */
package com.caldarel.android.core.interceptor

import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.ArticleData
import com.caldarel.android.core.model.FavoriteCountData
import com.caldarel.android.core.model.VoteData

internal class ArticleListMerger(private val articleInteractor: ArticleInteractor, private val articles: List<ArticleData>) : (List<FavoriteCountData>, List<VoteData>) -> List<Article> {
	override operator fun invoke(favorites: List<FavoriteCountData>, votes: List<VoteData>) =
			articleInteractor.buildArticles(articles, favorites, votes)
}
