/*
 * Merges one held article's data with favorite counts and votes into a single article through the
 * interactor, in the same two-argument function shape as the list merger.
 */
package com.caldarel.android.core.interceptor

import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.ArticleData
import com.caldarel.android.core.model.FavoriteCountData
import com.caldarel.android.core.model.VoteData

internal class ArticleMerger(private val articleInteractor: ArticleInteractor, private val data: ArticleData) : (List<FavoriteCountData>, List<VoteData>) -> Article {
	override operator fun invoke(favorites: List<FavoriteCountData>, votes: List<VoteData>) =
			articleInteractor.mergeArticleData(data, favorites, votes)
}
