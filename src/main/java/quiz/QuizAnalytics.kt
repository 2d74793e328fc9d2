/*
 * Sends quiz events to the quiz analytics group; every event except opened carries the quiz uuid
 * as id.
 */
package quiz

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.quizzes.data.model.QuizModel

/**
 * Events of the quiz screen. The view model is the caller, the events name the quiz.
 */
object QuizAnalytics : Analytics.Group("quiz") {

    fun trackQuizOpened(viewModel: QuizViewModel) = event("opened")

    /**
     * The loaded event also records the quiz's analytics label and the label of its type.
     */
    fun trackQuizLoaded(viewModel: QuizViewModel, quiz: QuizModel) =
        event("loaded", "id" to quiz.uuid, "label" to quiz.analyticsLabel.value, "type" to quiz.data.type.label)

    /**
     * The position is the number the caller passes.
     */
    fun trackAnswer(viewModel: QuizViewModel, number: Int, quiz: QuizModel) =
        event("answer", "id" to quiz.uuid, "position" to number)

    fun trackInstantResult(viewModel: QuizViewModel, isRight: Boolean, quiz: QuizModel) =
        event("instant_result", "id" to quiz.uuid, "right" to isRight)
}
