/*
 * RubricArticleRepository pages through the articles of the given rubricIds using 60 items per
 * page instead of the default 50.
 */
package com.caldarel.android.core.repository

import app.paging.PagingState
import com.caldarel.android.core.interceptor.ArticleInteractor

class RubricArticleRepository(
    private val rubricIds: List<Long>,
    articleInteractor: ArticleInteractor
) : PagedArticleRepository(articleInteractor) {

    override suspend fun fetchArticles(offset: Int, limit: Int): PagingState {
        return articleInteractor.getArticlesByRubrics(rubricIds, offset, limit)
    }

    init {
        // With a page size of 60, loadPage(2) asks for offset 60 and limit 60.
        setPageSize(60)
    }
}
