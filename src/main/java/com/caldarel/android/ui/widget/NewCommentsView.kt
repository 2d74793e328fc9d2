/*
 * A badge that shows new-comment count text and fades it in from transparent. Each fade lasts 200
 * ms after a 400 ms delay. A new call restarts the fade, and detaching cancels it.
 */
package com.caldarel.android.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import com.caldarel.android.R

class NewCommentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BadgeView(context, attrs, defStyleAttr) {

    private val dimension: Float
    private val fadeAnimator: Animator

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.NewCommentsView, 0, 0)
        try {
            // Pixel size from the first NewCommentsView styleable entry, with a default of 0.
            dimension = attributes.getDimensionPixelSize(0, 0).toFloat()
        } finally {
            attributes.recycle()
        }

        fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f)
        fadeAnimator.setDuration(200)
        fadeAnimator.setStartDelay(400)
    }

    private fun stopFade() {
        if (fadeAnimator.isRunning) {
            fadeAnimator.cancel()
        }
    }

    fun showCountText(countText: String) {
        text = countText
        // Alpha is zeroed before cancelling, because cancel leaves alpha wherever the fade
        // stopped. A repeated call therefore always fades in again from hidden.
        alpha = 0f
        stopFade()
        fadeAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFade()
    }
}
