/*
 * Adapter delegate for ListType.QuizResultScore items using the quiz_item_result layout. Its
 * holder reads the score's cells, picks a subtitle and an image from which cells are FULL, and
 * passes the cells on to the score view for drawing.
 */
package app.ui.quizlist

import android.view.View
import app.binding.QuizResultBinding
import app.core.ListItem
import app.injection.BaseViewHolder
import app.resultitems.ScoreItem as QuizResultScoreItem
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizScoreCell
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate

class QuizResultScoreDelegate : BaseAdapterDelegate<View, QuizResultScoreItem, QuizResultScoreDelegate.QuizResultScoreViewHolder>() {

    override fun createViewHolder(view: View): QuizResultScoreViewHolder {
        val binding = QuizResultBinding.bind(view)
        return QuizResultScoreViewHolder(binding)
    }

    override fun layoutResId() = R.layout.quiz_item_result


    override fun isForItem(item: ListItem): Boolean {
        return item.type ===
                ListType.QuizResultScore
    }

    class QuizResultScoreViewHolder(
        private val binding: QuizResultBinding
    ) : BaseViewHolder<QuizResultScoreItem>(binding.root) {

        override fun onBind(model: QuizResultScoreItem) {
            val cells = model.score.scoreCells
            // Indexes 1 to 4 are read directly, so the list must hold at least five cells or
            // binding throws IndexOutOfBoundsException. The result counts as complete only when
            // the fifth cell is FULL.
            val complete = cells[4] == QuizScoreCell.FULL
            // Title follows the highest score cell that is filled
            val titleText = when {
                // For example, with cells FULL, FULL, FULL and two non-FULL cells, the first match
                // is cells[2], giving quiz_result_title_3. cells[0] is never checked, so any case
                // with cells 1 to 4 non-FULL gives title_1.
                cells[4] == QuizScoreCell.FULL -> R.string.quiz_result_title_5
                cells[3] == QuizScoreCell.FULL -> R.string.quiz_result_title_4
                cells[2] == QuizScoreCell.FULL -> R.string.quiz_result_title_3
                cells[1] == QuizScoreCell.FULL -> R.string.quiz_result_title_2
                else -> R.string.quiz_result_title_1
            }
            val imageId = if (complete) R.drawable.ic_quiz_result_complete else R.drawable.ic_quiz_result

            // The activated state of the title and the choice of image follow the same fifth-cell
            // check.
            binding.titleText.isActivated = complete
            binding.subtitleText.setText(titleText)
            binding.scoreView.setupScore(cells)
            binding.scoreImage.setImageResource(imageId)
        }
    }
}
