/*
 * Scores a quiz as the percentage of correct answers. It returns the score with the quiz's id,
 * title, image, url and sharing data, and passes no profile.
 */
package app.quizzes.result

import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel

class ScoreResultCalculator : ResultCalculator {

    override fun calculate(quiz: QuizModel, answers: List<QuizAnswer>): QuizResultModel {
        val scores = answers.count { it.isCorrect }.toDouble() / answers.size * 100

        return QuizResultModel(
            uuid = quiz.uuid,
            title = quiz.data.title,
            image = quiz.data.image,
            url = quiz.url,
            percent = scores.toInt(),
            sharing = quiz.additional.sharing,
        )
    }
}
