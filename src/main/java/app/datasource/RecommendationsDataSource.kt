/*
 * Both public calls hand their request to fetch as a suspend lambda, so the error handling and the
 * building of pages live in one place.
 */
package app.datasource

import app.api.ApiService
import app.paging.PagingState
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.utils.models.Pagination
import javax.inject.Inject
import network.ApiResponse

/**
 * Pages of quizzes from the backend: the quizzes feed, and the quizzes recommended after one.
 */
class RecommendationsDataSource @Inject constructor(private val api: ApiService) {

    suspend fun fetchPage(pagination: Pagination): PagingState =
        fetch(pagination) { api.getQuizzes(pagination.offset, pagination.limit) }

    suspend fun fetchRecommendations(uuid: String, pagination: Pagination): PagingState =
        fetch(pagination) { api.getRecommendedQuizzes(uuid, pagination.offset, pagination.limit) }

    private suspend fun fetch(
        pagination: Pagination,
        request: suspend () -> ApiResponse<List<QuizModel>>
    ): PagingState =
        try {
            val response = request()
            // A response with no data gives an empty loaded page rather than a failure. The offset
            // comes from the caller's pagination, and the next pagination comes from the server's
            // reply.
            PagingState.Loaded(response.data ?: listOf(), pagination.offset, response.pagination)
        } catch (e: Exception) {
            // Any Exception thrown by the request is returned inside Failed instead of reaching
            // the caller.
            PagingState.Failed(e)
        }
}
