/*
 * Paged list states: idle, failed with an error, or loaded items with an offset that defaults to 0
 * and optional pagination.
 */
package app.paging

import app.core.ListItem
import com.caldarel.android.utils.models.Pagination

sealed class PagingState {

    class Loaded(val items: List<ListItem>, val offset: Int = 0, val pagination: Pagination?) :
        PagingState()

    class Failed(val error: Throwable) : PagingState()

    object Idle : PagingState()

}
