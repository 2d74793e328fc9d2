/*
 * Draws a row of score icons, each showing a fill level from empty to full. The init block reads a
 * layout attribute to choose between two icon sets and two child layouts, and stores the five
 * drawable ids that setupScore later maps each QuizScoreCell to. setupScore assumes every direct
 * child is an ImageView and fills the children in order from the cell list. In the layout editor,
 * a fixed descending sample is shown.
 */
package com.caldarel.android.quizzes.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FiveImageBinding
import app.binding.ImageStripBinding
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizScoreCell

class QuizScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @DrawableRes
    private val emptyIconRes: Int

    @DrawableRes
    private val quarterIconRes: Int

    @DrawableRes
    private val halfIconRes: Int

    @DrawableRes
    private val threeQuarterIconRes: Int

    @DrawableRes
    private val fullIconRes: Int

    init {
        // Without the attribute, or without any attrs, the Preview icon set and the strip layout
        // are used.
        var type = QuizScoreViewType.Preview
        attrs?.let {
            val styledAttrs = context.theme.obtainStyledAttributes(it, R.styleable.QuizScoreView, 0, 0)
            if (styledAttrs.hasValue(R.styleable.QuizScoreView_vt_quiz_score_type)) {
                // The attribute's integer is used as the enum index, so its values must follow the
                // declaration order of QuizScoreViewType; a value past the last entry throws.
                type = QuizScoreViewType.values()[styledAttrs.getInt(R.styleable.QuizScoreView_vt_quiz_score_type, 0)]
            }
        }

        // Each branch assigns all five drawable fields, as the val declarations require, and
        // inflates its layout into this view so that its items become the children setupScore
        // walks.
        when (type) {
            QuizScoreViewType.Preview -> {
                emptyIconRes = R.drawable.ic_quiz_score_empty
                quarterIconRes = R.drawable.ic_quiz_score_quarter
                halfIconRes = R.drawable.ic_quiz_score_half
                threeQuarterIconRes = R.drawable.ic_quiz_score_three_quarter
                fullIconRes = R.drawable.ic_quiz_score_full

                ImageStripBinding.inflate(LayoutInflater.from(context), this)
            }

            QuizScoreViewType.Result -> {
                emptyIconRes = R.drawable.ic_quiz_score_empty_custom
                quarterIconRes = R.drawable.ic_quiz_score_quarter_custom
                halfIconRes = R.drawable.ic_quiz_score_half_custom
                threeQuarterIconRes = R.drawable.ic_quiz_score_three_quarter_custom
                fullIconRes = R.drawable.ic_quiz_score_full_custom

                FiveImageBinding.inflate(LayoutInflater.from(context), this)
            }
        }

        if (isInEditMode) {
            setupScore(
                listOf(
                    QuizScoreCell.FULL,
                    QuizScoreCell.THREE_QUARTER,
                    QuizScoreCell.HALF,
                    QuizScoreCell.QUARTER,
                    QuizScoreCell.EMPTY
                )
            )
        }
    }

    fun setupScore(scoreCells: List<QuizScoreCell>) {
        @DrawableRes
        fun getDrawableId(scoreCell: QuizScoreCell) = when (scoreCell) {
            QuizScoreCell.EMPTY -> emptyIconRes
            QuizScoreCell.QUARTER -> quarterIconRes
            QuizScoreCell.HALF -> halfIconRes
            QuizScoreCell.THREE_QUARTER -> threeQuarterIconRes
            QuizScoreCell.FULL -> fullIconRes
        }

        // One cell is read per child, so the list needs at least childCount entries or the index
        // throws, and extra entries are ignored. E.g. with five children, [FULL, HALF, EMPTY,
        // EMPTY, EMPTY] fills the first icon, half-fills the second and leaves three empty.
        for (i in 0 until childCount) {
            (getChildAt(i) as ImageView).setImageResource(getDrawableId(scoreCells[i]))
        }
    }
}
