/*
 * Maps the share of correct answers to one of the quiz's profiles. It returns that profile in a
 * result along with the quiz's id, title, image, url and sharing data.
 */
package app.quizzes.result

import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel

class QuantityResultCalculator : ResultCalculator {

    override fun calculate(quiz: QuizModel, answers: List<QuizAnswer>): QuizResultModel {
        // Percent correct from 0 to 100; for example, 3 of 4 correct gives 75.0. An empty list
        // gives NaN, which fails every comparison, so the last profile is used.
        val points = answers.count { it.isCorrect }.toDouble() / answers.size * 100
        // First profile whose percent threshold covers the points, otherwise the last one
        val profile = quiz.data.profiles.find { points <= it.percent } ?: quiz.data.profiles.last()

        return QuizResultModel(
            uuid = quiz.uuid,
            title = quiz.data.title,
            image = quiz.data.image,
            url = quiz.url,
            profile = profile,
            sharing = quiz.additional.sharing,
        )
    }
}
