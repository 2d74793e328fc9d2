/*
 * Contract for turning a quiz and its answers into a result model, with one implementation per
 * quiz type.
 */
package app.quizzes.result

import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel

interface ResultCalculator {

    fun calculate(quiz: QuizModel, answers: List<QuizAnswer>): QuizResultModel

}
