/*
 * A horizontal progress bar drawn as two lines: a filled part from the left edge up to
 * animatedProgress, and a background part for the rest. Setting currentProgress animates the
 * filled length toward progress times unitWidth, the pixel width of one step, which is the
 * measured width divided by the maximum. setMaxProgress and onMeasure recompute that step width,
 * and onMeasure also jumps straight to the exact length without animating. The view fades in each
 * time it becomes visible.
 */
package com.caldarel.android.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.caldarel.android.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ReadProgressIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    private val progressPaint = Paint()

    private val backgroundPaint = Paint()

    private val animator = ValueAnimator()

    private var width = 0f

    private var centerY = 0f

    private var maxProgress = 0

    private val progressDelegate = object : ObservableProperty<Int>(0) {
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            // Nothing is animated while no positive maximum is set, so the step width is only used
            // once a maximum exists.
            if (oldValue != newValue && maxProgress > 0) {
                animator.cancel()
                // The animation starts from the length currently drawn, so a change in the middle
                // of an animation continues from there instead of jumping.
                animator.setFloatValues(animatedProgress, newValue * unitWidth)
                animator.duration = animationDuration
                animator.start()
            }
        }
    }

    var currentProgress: Int by progressDelegate

    private var unitWidth = 0f

    private var animatedProgress = 0f

    private val animationDuration = 150L

    init {
        progressPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ContextCompat.getColor(context, R.color.tourquize)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
        }

        backgroundPaint.apply {
            isAntiAlias = true
            isDither = true
            color = ContextCompat.getColor(context, R.color.divider_color)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
        }
        animator.addUpdateListener(this)
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        // Before the first measure the measured width is 0, so the step width stays 0 until
        // onMeasure recomputes it.
        updateUnitWidth()
        invalidate()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        animatedProgress = animation.animatedValue as Float
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (animatedProgress > 0) canvas.drawLine(0f, centerY, animatedProgress, centerY, progressPaint)
        canvas.drawLine(animatedProgress, centerY, width, centerY, backgroundPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val h = measuredHeight.toFloat()
        val w = measuredWidth.toFloat()

        if (w > 0) {
            centerY = h / 2
            width = w

            // The stroke width equals the full height and the line runs along the vertical centre,
            // so each line fills the view from top to bottom.
            progressPaint.strokeWidth = h
            backgroundPaint.strokeWidth = h

            updateUnitWidth()
            if (maxProgress > 0) {
                animator.cancel()
                // A pending animation is cancelled so it cannot overwrite this freshly computed
                // length.
                animatedProgress = currentProgress * unitWidth
            }
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(500)
            animator.start()
        }
    }

    private fun updateUnitWidth() {
        // Example: a width of 300 pixels with a maximum of 10 gives 30 pixels per step, so a
        // progress of 4 draws 120 filled pixels.
        unitWidth = measuredWidth.toFloat() / maxProgress
    }
}
