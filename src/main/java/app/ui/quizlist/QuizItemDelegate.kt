/*
 * Adapter delegate that claims list items of type ListType.Quiz and renders them with the
 * item_quiz_preview layout. It wraps each QuizPreviewView in a QuizViewHolder that carries the
 * QuizListener given to this delegate.
 */
package app.ui.quizlist

import app.core.ListItem
import app.quiz.QuizListener
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.view.widget.items.QuizPreviewView
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate

class QuizItemDelegate(
    private val listener: QuizListener
) : BaseAdapterDelegate<QuizPreviewView, QuizModel, QuizViewHolder>() {

    override fun layoutResId() = R.layout.item_quiz_preview

    override fun isForItem(item: ListItem): Boolean {
        // The type is compared by identity, so only the ListType.Quiz instance itself matches.
        return item.type === ListType.Quiz
    }

    override fun createViewHolder(view: QuizPreviewView): QuizViewHolder {
        return QuizViewHolder(
            view,
            listener
        )
    }
}
