/*
 * Turns paged article loads into Resource results: each call asks ArticleInteractor for one page
 * of 50 from the given offset, waits for it, and maps the paging state to a success, an error or
 * an empty success.
 */
package com.caldarel.android.core.interceptor

import app.core.ListItem
import app.paging.PagingState
import com.caldarel.android.core.common.Resource
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Pages of the most popular articles, 50 at a time, for the paged list of the popular screen.
 */
@Singleton
class PopularInteractor @Inject constructor(private val articleInteractor: ArticleInteractor) {

    /**
     * Blocks until the page is loaded: the paged list asks for its pages on its own background
     * thread and expects them back before it returns.
     */
    fun getPopular(offset: Int): Resource<List<ListItem>> = runBlocking {
        // Idle becomes an empty success, so the caller sees no items rather than an error; Failed
        // keeps only the error message and no data.
        when (val state = articleInteractor.getPopular(offset, 50)) {
            is PagingState.Loaded -> Resource.success(state.items)
            is PagingState.Failed -> Resource.error(state.error.message, null)
            is PagingState.Idle -> Resource.success(emptyList())
        }
    }
}
