/*
 * RubricFilterArticleRepository pages through the article list of a single rubric and drops every
 * item that is not an Article, as well as the article whose id is filterArticleId.
 */
package com.caldarel.android.core.repository

import app.core.ListItem
import app.paging.PagingState
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article

class RubricFilterArticleRepository(
    private val rubricId: Long,
    private val filterArticleId: Long = 0L,
    articleInteractor: ArticleInteractor
) : PagedArticleRepository(articleInteractor) {

    // Keeps only articles, without the filtered one
    override fun filterItems(list: List<ListItem>): List<ListItem> {
        // The result can hold fewer than limit items, while the stored pagination still records
        // the full range that was requested.
        return list.filter { it is Article && it.id != filterArticleId }
    }

    override suspend fun fetchArticles(offset: Int, limit: Int): PagingState {
        return articleInteractor.getRubricList(rubricId, offset, limit)
    }
}
