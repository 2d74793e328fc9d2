/*
 * Passes each page request straight to the recommendations data source's fetchPage, with no uuid
 * and no post-processing of the returned state.
 */
package lorronix

import app.paging.PagingState
import app.pagination.PageLoader
import com.caldarel.android.utils.models.Pagination
import javax.inject.Inject
import app.datasource.RecommendationsDataSource

class LorroNixSource @Inject constructor(
    private val dataSource: RecommendationsDataSource
) : PageLoader() {

    override suspend fun getListResponse(pagination: Pagination): PagingState =
        dataSource.fetchPage(pagination)
}
