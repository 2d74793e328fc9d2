/*
 * Loads list pages through a fetch that subclasses supply, and carries the pagination from each
 * loaded page into the next request. Page 1 resets it to the default. Any other page reuses what
 * the last Loaded state stored, so the first call must be for page 1, or the unset lateinit field
 * throws.
 */
package app.pagination

import app.core.ListItem
import app.paging.PagingState
import com.caldarel.android.core.common.Resource
import com.caldarel.android.utils.models.Pagination

abstract class PageLoader {
    private lateinit var currentPagination: Pagination

    suspend fun loadPage(page: Int): Resource<List<ListItem>> {
        if (page == 1) resetPagination()

        val state = getListResponse(currentPagination)
        return when (state) {
            is PagingState.Loaded -> {
                // A Loaded state without pagination falls back to the default pagination.
                currentPagination = state.pagination ?: Pagination.default()
                Resource.create(state.items)
            }
            is PagingState.Idle -> Resource.create(emptyList<ListItem>())
            is PagingState.Failed -> Resource.error(state.error?.message, null)
        }
    }

    private fun resetPagination() {
        currentPagination = Pagination.default()
    }

    protected abstract suspend fun getListResponse(pagination: Pagination): PagingState
}
