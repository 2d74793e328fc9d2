/*
 * Fetches one page of search results and marks where the query appears in each article title. A
 * non-empty page clears the article cache and then fills it with the new page.
 */
package com.caldarel.android.core.interceptor

import app.paging.PagingState
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.additional.MatchSearch
import java.net.URLEncoder
import java.util.Locale

internal suspend fun ArticleInteractor.searchArticlesCoroutine(title: String, offset: Int): PagingState {
	val searchString = URLEncoder.encode(title, "UTF-8")
	val response = api.searchArticles(searchString, offset)
	val list = toArticles(response)

	val searchStringLength = title.length
	val lowerSearchString = title.lowercase(Locale.getDefault())
	// The titles are also searched for this second form, with each space swapped for a
	// non-breaking space. Its length is the same as the query's, so one end offset works for both
	// forms.
	val lowerSearchStringWithNbsp = lowerSearchString.replace(' ', '\u00A0')

	list.forEach { article ->
		val title = article.title.lowercase(Locale.getDefault())
		val indexWithSpace = title.indexOf(lowerSearchString)
		val indexWithNbsp = title.indexOf(lowerSearchStringWithNbsp)

		// The larger index wins. For example, -1 and 5 give 5, and when both are -1 the article
		// gets no match.
		val index = maxOf(indexWithSpace, indexWithNbsp)
		if (index > -1) {
			article.match = MatchSearch(index, index + searchStringLength)
		}
	}
	if (list.isNotEmpty()) {
		cleanupCachedArticles()
		cacheArticles(list)
	}
	return PagingState.Loaded(
			items = list,
			pagination = response.pagination)
}
