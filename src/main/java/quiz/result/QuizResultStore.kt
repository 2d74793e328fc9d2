/*
 * Saves quiz results and finds one by uuid, or returns null.
 */
package quiz.result

import com.caldarel.android.quizzes.data.model.QuizResultModel

interface QuizResultStore {

    fun save(quizResult: QuizResultModel)
    fun findByUuid(uuid: String): QuizResultModel?
}
