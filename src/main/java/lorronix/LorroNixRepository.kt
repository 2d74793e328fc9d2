/*
 * Loads one page of recommended quizzes for a uuid set beforehand, attaches results to them and
 * reorders the page so quizzes without a result come first. setUuid must be called before
 * getListResponse, otherwise every load returns Failed. A Loaded state from the data source is
 * cast to QuizModel items, passed to the result loader, then sorted, keeping the source's offset
 * and pagination; any other state becomes Failed.
 */
package lorronix

import app.paging.PagingState
import app.pagination.PageLoader
import app.quiz.profile.QuizResultLoader
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultType
import com.caldarel.android.utils.models.Pagination
import javax.inject.Inject
import kotlin.comparisons.compareBy
import app.datasource.RecommendationsDataSource

class LorroNixRepository @Inject constructor(
    private val checkNewResultsUseCase: QuizResultLoader,
    private val dataSource: RecommendationsDataSource
) : PageLoader() {

    /**
     * Stays empty until setUuid is called, and getListResponse refuses to fetch while it is empty.
     */
    private var uuid = ""

    override suspend fun getListResponse(pagination: Pagination): PagingState {
        if (uuid.isEmpty()) {
            return PagingState.Failed(RuntimeException("LorroNixRepository uuid not set"))
        }

        val recommendationsState = dataSource.fetchRecommendations(uuid, pagination)

        return when (recommendationsState) {
            is PagingState.Loaded -> {
                // The cast throws if the data source returns any item that is not a QuizModel.
                val items = recommendationsState.items
                    .map { it as QuizModel }

                // Runs before sorting because every sort key reads the result field.
                checkNewResultsUseCase.attachResults(items)

                // Quizzes without a result first, then imperfect scores, then other results, perfect scores last
                return  PagingState.Loaded(
                    items = items.sortedWith(
                        compareBy(
                            { hasResult(it) },
                            { !isImperfectScore(it) },
                            { isScoreResult(it) }
                        )
                    ),
                    offset = recommendationsState.offset,
                    pagination = recommendationsState.pagination
                )
            }

            else -> {
                PagingState.Failed(RuntimeException("LorroNixRepository unsuccessful recommendation fetching"))
            }
        }
    }

    private fun isScoreResult(it: QuizModel) = it.result?.type == QuizResultType.SCORE

    /**
     * For example, a SCORE result with percent 80 counts as imperfect, while 100 or any non-SCORE
     * result does not.
     */
    private fun isImperfectScore(it: QuizModel) = it.result?.let { result ->
        result.type == QuizResultType.SCORE && result.percent!! < 100
    } ?: false

    private fun hasResult(it: QuizModel) = it.result != null

    fun setUuid(uuid: String) {
        this.uuid = uuid
    }
}
