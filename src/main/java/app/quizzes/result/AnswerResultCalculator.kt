/*
 * Builds a quiz result whose profile is taken straight from the first answer. It copies the quiz's
 * id, title, image, url and sharing data into the result.
 */
package app.quizzes.result

import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel

class AnswerResultCalculator : ResultCalculator {

    override fun calculate(quiz: QuizModel, answers: List<QuizAnswer>): QuizResultModel {
        // An empty answer list throws here, and answers after the first are ignored.
        val profile = answers[0].profile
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
