/*
 * Remembers the highest quarter already reported, so moving back never resends and a jump reports
 * only the quarter reached.
 */
package quiz

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.quizzes.data.model.QuizModel

/**
 * Reports how far into one quiz the player got, once for each quarter of its questions; reaching
 * the index past the last question is 100 percent.
 */
class QuizProgressAnalytic(private val quiz: QuizModel) : Analytics.Group("quiz_progress") {

    private var reported = 0

    fun onProgress(questionIndex: Int) {
        val count = quiz.data.questions.size
        if (count == 0) return
        // Integer maths: with 8 questions, index 3 gives 37, which rounds down to 25; index 10 is
        // capped at 8, giving 100.
        val percent = questionIndex.coerceAtMost(count) * 100 / count
        val quarter = percent / 25 * 25
        if (quarter > reported) {
            reported = quarter
            event("reached", "id" to quiz.uuid, "percent" to quarter)
        }
    }
}
