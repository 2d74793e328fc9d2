/*
 * Lays out image answers in a two-column grid built at runtime with a ConstraintSet. setAnswers
 * inflates one item per answer, alternating between the left and right of a center guideline, and
 * places each row's top on a barrier below the previous row. Clicking an item reports its index to
 * the listener and marks its frame activated. setAnswers adds to whatever children already exist,
 * so showing a new set needs clearAnswers first to avoid stacking both.
 */
package com.caldarel.android.quizzes.view.widget.answer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.ImageAnswerItemBinding
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.bumptech.glide.Glide
import app.quizzes.navigation.QuizNavigationListener

class QuizAnswerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Used as the column gap (half on each side), the barrier margin between rows, and the bottom
     * padding.
     */
    private val itemSpacing = resources.getDimensionPixelSize(R.dimen.spacing_m)
    var listener: QuizNavigationListener? = null
        set(listener) {
            field = listener
        }

    private var centerGuidelineId: Int = 0

    init {
        // The bottom padding leaves room below the last row; with clipToPadding false, children
        // can still draw into it.
        clipToPadding = false
        setPadding(0, 0, 0, itemSpacing)
    }

    /**
     * Start items span from the parent start to half a spacing before the guideline, and end items
     * from half a spacing after it to the parent end, so the columns are one itemSpacing apart.
     * E.g. 16px spacing leaves 8px on each side of the center. Both items in a row align their
     * tops to topId.
     */
    private fun constrainItem(constraintSet: ConstraintSet, view: View, isStart: Boolean, topId: Int) {
        if (isStart) {
            constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(view.id, ConstraintSet.END, centerGuidelineId, ConstraintSet.START, itemSpacing / 2)
        } else {
            constraintSet.connect(view.id, ConstraintSet.START, centerGuidelineId, ConstraintSet.END, itemSpacing / 2)
            constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        constraintSet.constrainWidth(view.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.connect(view.id, ConstraintSet.TOP, topId, ConstraintSet.TOP)
    }

    private fun createCenterGuideline(constraintSet: ConstraintSet) {
        // A fresh id is made on each call and kept in the field so constrainItem can connect to
        // it.
        centerGuidelineId = View.generateViewId()
        constraintSet.create(centerGuidelineId, ConstraintSet.VERTICAL)
        constraintSet.setGuidelinePercent(centerGuidelineId, 0.5f)
    }

    private fun loadImage(view: ImageView, url: String) {
        Glide.with(view)
            .load(url)
            .centerCrop()
            .into(view)
    }

    private fun bindItem(binding: ImageAnswerItemBinding, index: Int, answer: QuizAnswer) {
        binding.root.tag = index
        binding.root.setOnClickListener(this)

        // Every answer shown here must have an image; a null image throws.
        loadImage(binding.image, answer.image!!.url)
        binding.text.text = answer.text
    }

    fun setAnswers(answers: List<QuizAnswer>) {
        val constraintSet = ConstraintSet()
        // Cloning keeps the constraints of children already present, and the new items are added
        // alongside them.
        constraintSet.clone(this)

        createCenterGuideline(constraintSet)

        var avenueItemBinding: ImageAnswerItemBinding? = null
        var boulevardItemBinding: ImageAnswerItemBinding? = null
        // The first row anchors to the parent top; each later row anchors to the previous row's
        // barrier.
        var rowBarrierId = ConstraintSet.PARENT_ID

        // Trace for three answers: 0 goes in the start column at the parent top and 1 in the end
        // column beside it, then a barrier is placed below both. 2 starts a new row under that
        // barrier and, being alone, gets no barrier.
        answers.forEachIndexed { index, answer ->
            val isAvenue = index % 2 == 0

            val itemBinding = ImageAnswerItemBinding.inflate(LayoutInflater.from(context), this, false)
            itemBinding.root.id = View.generateViewId()

            addView(itemBinding.root)
            bindItem(itemBinding, index, answer)
            if (isAvenue) {
                avenueItemBinding = itemBinding
            } else {
                boulevardItemBinding = itemBinding
            }

            constrainItem(constraintSet, itemBinding.root, isAvenue, rowBarrierId)

            // A completed row gets a barrier that anchors the next row
            if (isAvenue.not()) {
                // Both bindings are set here, because the even item of this row came just before.
                // The barrier sits below the taller of the two items, plus itemSpacing.
                rowBarrierId = View.generateViewId()
                constraintSet.createBarrier(
                    rowBarrierId, Barrier.BOTTOM,
                    itemSpacing,
                    avenueItemBinding!!.root.id, boulevardItemBinding!!.root.id
                )
            }
        }

        // The constraints take effect only here, after every item has been added as a child.
        constraintSet.applyTo(this)
    }

    override fun onClick(v: View) {
        // The tag set in bindItem carries the answer index, and the clicked root is rebound to
        // reach its frame.
        listener?.onAnswerClicked(v.tag as Int)
        ImageAnswerItemBinding.bind(v).frame.isActivated = true
    }

    fun clearAnswers() {
        removeAllViews()
    }
}
