package com.caldarel.android.core.interceptor

import app.paging.PagingState
import com.caldarel.android.core.model.Article
import com.caldarel.android.utils.models.Pagination

/**
 * @param pageSize size of the page
 * @param sourceIds list of sources
 * @param offset current offset of the page
 */
internal suspend fun ArticleInteractor.featuredArticlesCoroutine(pageSize: Int, sourceIds: List<Long>, offset: Int): PagingState {
	val articles = arrayListOf<Article>()
	// Each source gets an equal share of the page using integer division. For example, pageSize 20
	// over 3 sources asks for 6 each, so up to 18 in total. An empty sourceIds list never reaches
	// the division.
	for (id in sourceIds) {
		val response = api.getArticlesByRubric(listOf(id), offset / sourceIds.size, pageSize / sourceIds.size)
		articles += toArticles(response)
	}
	// Read articles are dropped, so the list can be shorter than pageSize.
	val list = articles
			.filterNot { isArticleRead(it.id) }
			.toList()

	addSpecialMarkers(pageSize, Article.Type.Featured, list)
	cacheArticles(list)

	return PagingState.Loaded(
			items = list,
			offset = offset,
			pagination = Pagination.fromOffset(offset, pageSize))
}
