/*
 * Looks up a single stored quiz result by uuid and may return null.
 */
package app.quiz.profile

import com.caldarel.android.quizzes.data.model.QuizResultModel
import javax.inject.Inject
import quiz.result.QuizResultStore

class QuizResultProvider @Inject constructor(private val quizResultDao: QuizResultStore) {

    fun getQuizResult(uuid: String): QuizResultModel? = quizResultDao.findByUuid(uuid)

}
