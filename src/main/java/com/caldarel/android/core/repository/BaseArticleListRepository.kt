/*
 * BaseArticleListRepository pages through a list of articles that a subclass supplies through
 * fetchArticles, and switches to recommended articles from ArticleInteractor when that list yields
 * nothing. The mutable pagination and source fields carry state from one loadPage call to the
 * next, so pages must be requested in order, starting with page 1, which resets both fields. After
 * the switch, every later page comes from recommendations, and the first page of recommendations
 * is headed by createHeaderItem.
 */
package com.caldarel.android.core.repository

import app.core.ListItem
import app.paging.PagingState
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.utils.models.Pagination

abstract class BaseArticleListRepository(
    private val skipArticleId: Long = 0L,
    private val articleInteractor: ArticleInteractor
) {
    private enum class Source {
        Target,
        Recommendations
    }

    /**
     * pagination is the position of the last page that loaded, from either source; it stays null
     * until a page loads.
     */
    private var pagination: Pagination? = null

    /**
     * Once this becomes Recommendations, it stays that way until reset runs, so later pages skip
     * fetchArticles entirely.
     */
    private var source: Source = Source.Target

    // First page starts at offset 0, later pages continue one page (50) past the current offset
    private suspend fun loadArticles(pagination: Pagination?): PagingState {
        return articleInteractor.getRecommended(
            skipArticleId,
            if (pagination == null) 0 else pagination.offset + 50,
            50
        )
    }

    protected abstract suspend fun fetchArticles(page: Int, pagination: Pagination?): PagingState

    protected abstract fun createHeaderItem(): ListItem

    /**
     * Page 1 clears earlier state first, so a refresh always tries the target list again.
     */
    open suspend fun loadPage(page: Int): Resource<List<ListItem>> {
        if (page == 1) {
            reset()
        }

        var resource: Resource<List<ListItem>>? = null

        // Falls back to recommendations when the target list is empty on the first page or fails before any page loaded
        if (source == Source.Target) {
            when (val state = fetchArticles(page, pagination)) {
                is PagingState.Loaded -> {
                    // An empty page after page 1 is returned as a normal, empty success; only an
                    // empty first page triggers the fallback.
                    if (state.items.isNotEmpty() || page != 1) {
                        pagination = state.pagination
                        resource = Resource.factory.createSuccess(state.items)
                    } else {
                        source = Source.Recommendations
                    }
                }
                is PagingState.Idle -> {
                    resource = Resource.factory.createSuccess(emptyList())
                }
                is PagingState.Failed -> {
                    // A failure after at least one page has loaded is reported as an error, while
                    // a failure before any page has loaded falls back to recommendations.
                    if (pagination != null) {
                        resource = Resource.factory.createError(state.error?.message, null)
                    } else {
                        source = Source.Recommendations
                    }
                }
            }
        }

        // While source is still Target, every branch above has set resource, so the non-null
        // assertion holds here; reaching the next line means the fallback was chosen.
        if (resource != null || source != Source.Recommendations) return resource!!

        when (val state = loadArticles(pagination)) {
            is PagingState.Loaded -> {
                // This pagination drives the next call: if state.pagination.offset is 0, the next
                // page asks for offset 50.
                pagination = state.pagination
                val items: MutableList<ListItem> = mutableListOf()

                // The header goes in only on page 1, so it sits directly above the first
                // recommended article.
                if (page == 1) {
                    items.add(createHeaderItem())
                }

                items.addAll(state.items)

                resource = Resource.factory.createSuccess(items)
            }
            is PagingState.Idle -> {
                resource = Resource.factory.createSuccess(emptyList())
            }
            is PagingState.Failed -> {
                resource = Resource.factory.createError(state.error?.message, null)
            }
        }

        return resource!!
    }

    fun reset() {
        pagination = null
        source = Source.Target
    }
}
