package com.caldarel.android.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils

/**
 * Starts GONE; the animator listener alone makes it VISIBLE on start and GONE once the whole set
 * ends.
 */
class AlertView : AppCompatTextView,  Animator.AnimatorListener {

    companion object

    private enum class Position {
        Top,
        Bottom
    }

    private enum class Animation {
        Slide,
        Alpha
    }

    private val animatorSet: AnimatorSet = AnimatorSet()

    private lateinit var animationType: Animation
    private lateinit var position: Position
    private var layoutHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        minimumHeight = resources.getDimensionPixelSize(R.dimen.default_button_height)

        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
        // Slide distance in px. Only an exact size gives a full-height slide: match_parent and
        // wrap_content come back as -1 and -2, and a missing value defaults to -1.
        layoutHeight = a.getLayoutDimension(0, -1)
        a.recycle()

        // show() needs both lateinit fields, so the view must be built with attrs; without them,
        // reading the fields throws.
        if (attrs != null) {
            val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.AlertView, 0, 0)

            // The int is used as an ordinal, so enum order must match the attribute values; an
            // out-of-range value throws.
            position = Position.values()[arr.getInt(1, 0)]
            animationType = Animation.values()[arr.getInt(0, 0)]
            arr.recycle()
        }

        gravity = Gravity.CENTER
        animatorSet.interpolator = f0.b_2()
        animatorSet.addListener(this)
        visibility = View.GONE
        AndroidUtils.dpToPx(16f).let {
            setPadding(it,it,it,it)
        }
    }

    /**
     * Both animators start with the set; the hide delay counts from the set's start. With the
     * default, it shows over 0–400 ms, holds until 1500 ms and is hidden at 1900 ms. A duration
     * under 400 makes them overlap.
     */
    fun show(duration: Long? = null) {
        val showAnimator = createShowAnimation(layoutHeight)
                .setDuration(400)

        val hideAnimation = createHideAnimation(layoutHeight)
                .setDuration(400).apply {
                    startDelay = duration ?: 1500
                }

        animatorSet.playTogether(showAnimator, hideAnimation)
        if (!animatorSet.isRunning) animatorSet.start()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        visibility = View.VISIBLE
    }

    private fun createShowAnimation(height: Int): ObjectAnimator {
        return when (animationType) {
            Animation.Slide -> {
                // Top enters from above (negative offset), Bottom from below.
                val off = if (position == Position.Top) -height.toFloat() else height.toFloat()
                ObjectAnimator.ofFloat(this@AlertView, "translationY", off, 0f)
            }
            Animation.Alpha -> ObjectAnimator.ofFloat(this@AlertView, "alpha", 0f, 1f)
        }
    }

    private fun createHideAnimation(height: Int): ObjectAnimator {
        return when (animationType) {
            Animation.Slide -> {
                val off = if (position == Position.Top) -height.toFloat() else height.toFloat()
                ObjectAnimator.ofFloat(this@AlertView, "translationY", 0f, off)
            }
            Animation.Alpha -> ObjectAnimator.ofFloat(this@AlertView, "alpha", 1f, 0f)
        }
    }
}
