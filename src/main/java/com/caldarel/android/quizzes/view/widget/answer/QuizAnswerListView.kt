/*
 * Shows text answers as a vertical list of items with dividers between them. Tapping an item
 * reports its index to the listener and marks it activated. populateAnswers appends items, so
 * clearAnswers must run before a new set is shown.
 */
package com.caldarel.android.quizzes.view.widget.answer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.AnswerTextItemBinding
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizAnswer
import app.extensions.loadDrawable
import app.quizzes.navigation.QuizNavigationListener

class QuizAnswerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

    var listener: QuizNavigationListener? = null
        set(listener) {
            field = listener
        }

    init {
        // Dividers appear only between items, not before the first or after the last.
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = loadDrawable(R.drawable.divider_list)
        orientation = LinearLayout.VERTICAL
    }

    fun populateAnswers(answers: List<QuizAnswer>) {
        var position = 0
        val size = answers.size
        var itemBinding: AnswerTextItemBinding

        while (position < size) {
            itemBinding = AnswerTextItemBinding.inflate(LayoutInflater.from(context), this, false)

            itemBinding.root.text = answers[position].text
            // The tag holds the index before the increment, so the first answer is tagged 0.
            itemBinding.root.tag = position++
            itemBinding.root.setOnClickListener(this)

            addView(itemBinding.root)
        }
    }

    override fun onClick(button: View) {
        // The tapped item stays activated; the other items are not changed here.
        listener?.onAnswerClicked(button.tag as Int)
        button.isActivated = true
    }

    fun clearAnswers() {
        removeAllViews()
    }
}
