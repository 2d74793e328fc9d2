/*
 * Loads paged list data on a background dispatcher and sends each page's outcome to a callback on
 * the main thread, keeping the pagination from the last successful page for the next fetch.
 * Subclasses supply fetchPage and createEmptyItem. requestData stores its coroutine in loadJob,
 * and postResult delivers only when its coroutine is still that job, so only the latest load
 * reaches the callback. Page 1 cancels any running load and resets pagination, and an empty or 404
 * first page is replaced by the empty item followed by recommendations.
 */
package com.caldarel.android.ui.common

import app.core.ListItem
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.ListResult
import app.extensions.hasHttpCode
import com.caldarel.android.utils.models.Pagination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseListRepository constructor(
        private val articleInteractor: ArticleInteractor
) {

    private var loadJob: Job? = null
    private var pagination: Pagination? = null

    private fun postResult(page: Int, resource: Resource<List<ListItem>>, scope: CoroutineScope, callback: (Int, Resource<List<ListItem>>) -> Unit) {
        scope.launch(Dispatchers.Main) {
            // Example: a page 2 load starts job A, then page 3 starts job B before A finishes;
            // loadJob is now B, so A's result is dropped. The comparison works because the scope
            // passed in is the launched coroutine itself.
            if (loadJob == scope) {
                callback(page, resource)
                loadJob = null
            }
        }
    }

    protected abstract fun createEmptyItem(): ListItem

    protected fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    protected abstract suspend fun fetchPage(page: Int, pagination: Pagination?): ListResult?

    private suspend fun loadItems(): List<ListItem> {
        val items = mutableListOf<ListItem>()

        // The empty item always comes first, so a fallback list holds at least one item.
        items.add(createEmptyItem())

        // Recommendation failures are swallowed and leave only the empty item.
        try {
            items.addAll(loadRecommendations() ?: emptyList())
        } catch (ex: Exception) {
            // Ignore
        }

        return items
    }

    private suspend fun loadRecommendations(): List<ListItem>? {
        return articleInteractor.getRecommendations().items
    }

    open fun requestData(coroutineScope: CoroutineScope, page: Int, callback: (Int, Resource<List<ListItem>>) -> Unit) {
        if (page == 1) {
            cancelLoadJob()
            pagination = null
        }

        loadJob = coroutineScope.launch(Dispatchers.Default) {
            var result: ListResult? = null
            var exception: Exception? = null

            try {
                result = fetchPage(page, pagination)
            } catch (ex: Exception) {
                exception = ex
            }

            // A cancelled job, such as one replaced by a new page 1 request, delivers nothing.
            if (isActive) {
                if (exception == null) {
                    // A null result or null items fail this test and take the success branch,
                    // which clears pagination.
                    if (result?.items?.isEmpty() == true) {
                        val items: List<ListItem>? = if (page == 1) {
                            loadItems()
                        } else {
                            null
                        }

                        postResult(page, Resource.empty(items), this, callback)
                    } else {
                        // Pagination is updated only here and is passed to the next fetchPage
                        // call.
                        pagination = result?.pagination
                        postResult(page, Resource.success(result?.items), this, callback)
                    }
                } else {
                    // A 404 is treated as an empty page rather than an error.
                    if (exception.hasHttpCode(404)) {
                        val items: List<ListItem>? = if (page == 1) {
                            loadItems()
                        } else {
                            null
                        }

                        postResult(page, Resource.empty(items), this, callback)
                    } else {
                        // Any other failure is sent as an error with the exception message and no
                        // data, and pagination stays unchanged.
                        postResult(page, Resource.error(exception.message, null), this, callback)
                    }
                }
            }
        }
    }
}
