/*
 * SkipArticleRepository pages through recommended articles with the default page size, passing
 * skipArticleId to the interactor on every request.
 */
package com.caldarel.android.core.repository

import app.paging.PagingState
import com.caldarel.android.core.interceptor.ArticleInteractor

class SkipArticleRepository(
    private val skipArticleId: Long,
    articleInteractor: ArticleInteractor
) : PagedArticleRepository(articleInteractor) {
    override suspend fun fetchArticles(offset: Int, limit: Int): PagingState {
        return articleInteractor.getRecommended(skipArticleId, offset, limit)
    }
}
