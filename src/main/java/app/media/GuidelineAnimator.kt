package app.media

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

/**
 * Helper class to change guidelines dynamically and animated
 *
 */
object GuidelineAnimator {

    /**
     * Animates changing guideline's position
     *
     * @param progressState above which we animate guideline change [ProgressState]
     * @param targetView target view to change
     * @param offset upper bound of guideline
     * @param viewAreaHeight vertical space in which we need to animate
     * @param isEndGuideLine if guideline is an end guideline
     */
    fun animateGuideline(progressState: ProgressState, targetView: Guideline, offset: Int, viewAreaHeight: Int, isEndGuideLine: Boolean): Animator? {
        val layoutParams = targetView.layoutParams as ConstraintLayout.LayoutParams
        // Integer math truncates. For example, height 800 at 25 percent gives 200, and height 799
        // at 25 percent gives 199.
        val percentFromTop: Int = viewAreaHeight * progressState.getPercent() / 100

        val currentPercentFromTop = if (isEndGuideLine) layoutParams.guideEnd else layoutParams.guideBegin

        // no need to change the position if it was not modified
        if (percentFromTop == currentPercentFromTop) return null

        // For example, offset 100 plus 200 gives a guideline at 300 px.
        val absolutePosition = offset + percentFromTop

        // Returns the started animator so the caller can cancel it. Returns null when the position
        // is set immediately or left unchanged.
        return if (progressState.isAnimated()) {

            ValueAnimator.ofInt(if (isEndGuideLine) layoutParams.guideEnd else layoutParams.guideBegin, absolutePosition)
                .apply {
                    duration = 300
                    // Each frame writes the value and reassigns layoutParams so the guideline is
                    // laid out again.
                    addUpdateListener { onAnimationUpdate(isEndGuideLine, layoutParams, targetView, it) }
                    start()
                }

        } else {
            if (isEndGuideLine) {
                layoutParams.guideEnd = absolutePosition
            } else {
                layoutParams.guideBegin = absolutePosition
            }
            // Reassigning layoutParams requests a new layout. Changing the fields alone does not
            // move the guideline.
            targetView.layoutParams = layoutParams
            null
        }
    }

    /**
     * The cast holds because the animator was built with ofInt.
     */
    private fun onAnimationUpdate(isEndGuideLine: Boolean, lp: ConstraintLayout.LayoutParams, targetView: Guideline, it: ValueAnimator) {
        if (isEndGuideLine) {
            lp.guideEnd = (it.animatedValue as Int)
        } else {
            lp.guideBegin = (it.animatedValue as Int)
        }
        targetView.layoutParams = lp
    }
}
