package com.caldarel.android.core.repository

import app.paging.PagingState
import com.caldarel.android.core.interceptor.ArticleInteractor

/**
 * FeedArticleRepository pages through new articles with the default page size of 50 and applies no
 * filtering to the loaded items.
 */
class FeedArticleRepository(articleInteractor: ArticleInteractor) :
    PagedArticleRepository(articleInteractor) {

    override suspend fun fetchArticles(offset: Int, limit: Int): PagingState {
        return articleInteractor.getNewArticles(offset, limit)
    }
}
