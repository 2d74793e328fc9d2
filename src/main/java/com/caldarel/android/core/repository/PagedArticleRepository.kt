/*
 * PagedArticleRepository loads articles by offset and limit through a fetchArticles method that
 * each subclass supplies, and turns the PagingState into a Resource. After each successful load it
 * stores that range, so loadCurrentRange can fetch it again later. Subclasses can change the page
 * size and filter the loaded items.
 */
package com.caldarel.android.core.repository

import app.core.ListItem
import app.paging.PagingState
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.utils.models.Pagination

abstract class PagedArticleRepository(protected val articleInteractor: ArticleInteractor) {

    private var pagination: Pagination? = null
    /**
     * The default page size is 50; subclasses change it with setPageSize, as
     * RubricArticleRepository does in its init block.
     */
    private var pageSize: Int = 50

    protected abstract suspend fun fetchArticles(offset: Int, limit: Int): PagingState

    open protected fun filterItems(list: List<ListItem>): List<ListItem> = list

    open suspend fun loadRange(offset: Int, limit: Int): Resource<List<ListItem>> {
        return when (val state = fetchArticles(offset, limit)) {
            is PagingState.Loaded -> {
                // The range is stored only on success, so idle results and failures leave the
                // previous range in place.
                pagination = Pagination.fromOffset(offset, limit)
                return Resource.factory.createSuccess(filterItems(state.items))
            }
            is PagingState.Idle -> {
                Resource.factory.createSuccess(emptyList())
            }
            is PagingState.Failed -> {
                Resource.factory.createError(state.error?.message, null)
            }
        }
    }

    open suspend fun loadPage(page: Int): Resource<List<ListItem>> {
        // Pages start at 1, so page 3 with a page size of 50 becomes offset 100 and limit 50.
        val offset = (page - 1) * pageSize
        val limit = pageSize
        return loadRange(offset, limit)
    }

    open suspend fun loadCurrentRange(): Resource<List<ListItem>> {
        // If nothing has loaded yet and setPage has not been called, this reloads page 1.
        val pagination = pagination ?: Pagination.fromPageNumber(1, pageSize)
        return loadRange(pagination.offset, pagination.limit)
    }

    /**
     * setPage only records the range that loadCurrentRange will fetch; it loads nothing by itself.
     */
    fun setPage(page: Int) {
        pagination = Pagination.fromPageNumber(page, pageSize)
    }

    protected fun setPageSize(size: Int) {
        pageSize = size
    }
}
