/*
 * Holds one QuizPreviewView, sets its listener once when the holder is created, and passes each
 * bound QuizModel to setupQuiz.
 */
package app.ui.quizlist

import app.injection.BaseViewHolder
import app.quiz.QuizListener
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.view.widget.items.QuizPreviewView

class QuizViewHolder(
    private val view: QuizPreviewView,
    quizListener: QuizListener
) : BaseViewHolder<QuizModel>(view) {

    init {
        // The listener is fixed for the holder's life, so it is set here instead of on every bind.
        view.listener = quizListener
    }

    override fun onBind(model: QuizModel) {
        view.setupQuiz(model)
    }
}
