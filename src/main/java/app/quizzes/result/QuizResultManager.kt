/*
 * Chooses a result calculator by quiz type, computes the result from the given answers and saves
 * it through the injected store.
 */
package app.quizzes.result

import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizType
import quiz.result.QuizResultStore
import javax.inject.Inject

class QuizResultManager @Inject constructor(private val quizResultDao: QuizResultStore) {

    /**
     * Each supported type maps to one calculator; these calculators hold no fields, so one
     * instance per manager is reused.
     */
    private val resultCalculators: Map<QuizType, ResultCalculator> = mapOf(
        QuizType.ANSWER to AnswerResultCalculator(),
        QuizType.QUANTITY to QuantityResultCalculator(),
        QuizType.SCORE to ScoreResultCalculator(),
    )

    fun saveResult(quiz: QuizModel, answers: List<QuizAnswer>) {
        // A quiz type missing from this map throws here, before anything is saved.
        val calculator = resultCalculators[quiz.data.type]!!
        val result = calculator.calculate(quiz, answers)
        quizResultDao.save(result)
    }
}
