/*
 * Provides a banner that slides down from above its own top edge to show itself and slides back up
 * to hide. presentState moves through CLOSE, OPENING, OPEN and CLOSING, and open and close each
 * act only from the resting state before their own. Touches go through a gesture detector. A long
 * enough press shrinks and fades the view, a confirmed tap calls onSingleTap, and an upward fling
 * while open closes it and calls onFlingClose. Subclasses decide when to call open and close and
 * react through the three open hooks.
 */
package com.caldarel.android.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat

open class TopNotificationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The states form one cycle: CLOSE → OPENING → OPEN → CLOSING → CLOSE. The transitional states
     * block new open or close calls until the running animation ends.
     */
    enum class PresentState {
        CLOSE, OPENING, OPEN, CLOSING
    }

    /**
     * When false, flings never close the view. A touch still begins a gesture if clicks are
     * enabled.
     */
    var isSwipeActive = true
    private var clickActive = true
    var presentState = PresentState.CLOSE
        private set
    /**
     * Set while the pressed-down animation is applied, so onTouchEvent knows to reverse it on
     * release.
     */
    private var pressed = false

    fun setClickActive(clickActive: Boolean) {
        this.clickActive = clickActive
    }

    private fun pressDown() {
        pressed = true
        animatePressDown()
    }

    private fun pressUp() {
        pressed = false
        animatePressUp()
    }

    /**
     * Animates to 95% scale and 80% alpha over 100 ms from the current values, so an interrupted
     * release animation continues smoothly.
     */
    private fun animatePressDown() {
        val scaleXAnimator = ObjectAnimator.ofFloat(this, SCALE_X, .95f)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, SCALE_Y, .95f)
        val alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, .8f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.duration = 100
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
    }

    private fun animatePressUp() {
        val scaleXAnimator = ObjectAnimator.ofFloat(this, SCALE_X, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(this, SCALE_Y, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.duration = 100
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * Only an OPEN view can close. A call while it is opening is ignored, not queued.
     */
    protected fun close() {
        if (presentState != PresentState.OPEN) return
        presentState = PresentState.CLOSING
        val translateAnimator =
                ObjectAnimator.ofFloat(this, TRANSLATION_Y, (-measuredHeight).toFloat())
        val alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1f, .3f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimator, alphaAnimator)
        animatorSet.duration = 200
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Visibility changes to GONE and the state to CLOSE only after the slide finishes,
                // so the animation stays visible while it runs.
                visibility = GONE
                presentState = PresentState.CLOSE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    protected fun open() {
        // Only a CLOSE view can open, so a second call during OPENING or OPEN does nothing.
        if (presentState != PresentState.CLOSE) return
        presentState = PresentState.OPENING
        val translateAnimator =
                ObjectAnimator.ofFloat(this, TRANSLATION_Y, (-measuredHeight).toFloat(), 0f)
        val alphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, .3f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimator, alphaAnimator)
        animatorSet.duration = 200
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view becomes visible only when the animation starts, so it never flashes at
                // its final position first.
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // OPEN is set, and onOpened is called, only after the slide completes. Until then, close
        // and fling-to-close are ignored.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                presentState = PresentState.OPEN
                onOpened()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    protected open fun onFlingClose() {}
    protected open fun onOpened() {}
    protected open fun onSingleTap() {}
    /**
     * The detector sees every event first. Its result decides whether this view keeps receiving
     * the gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = gestureDetector.onTouchEvent(event)
        if (pressed) {
            val action = event.action
            // Both release and cancel undo the press effect, so the view never stays shrunk when
            // the gesture is taken away.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) pressUp()
        }
        return result
    }

    /**
     * Clicks need both the local flag and the view's enabled state.
     */
    private val isClickEnabled: Boolean
        private get() = clickActive && isEnabled
    private val gestureListener: GestureDetector.SimpleOnGestureListener =
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    // Returning false here makes the detector ignore the rest of the gesture, so a
                    // view with both clicks and swipe disabled lets the touch pass through.
                    return isClickEnabled || isSwipeActive
                }

                override fun onShowPress(e: MotionEvent) {
                    // The detector calls onShowPress only after the finger rests briefly without
                    // moving. The pressed check stops the shrink animation from starting twice.
                    if (isClickEnabled && !pressed) pressDown()
                }

                // A confirmed single tap arrives only once the detector has ruled out a double
                // tap.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (isClickEnabled) {
                        onSingleTap()
                        return true
                    }
                    return false
                }

                override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                ): Boolean {
                    // The fling is consumed even when swipe is off, so it does not reach views
                    // behind this one.
                    if (!isSwipeActive) return true
                    // Negative velocityY means an upward fling, the direction the view slides away
                    // in close.
                    if (velocityY < 0 && presentState == PresentState.OPEN) {
                        close()
                        onFlingClose()
                    }
                    return true
                }
            }
    /**
     * Kotlin runs property initializers in declaration order, so gestureListener must stay
     * declared above this line or the detector would receive null.
     */
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
    
    init {
        // The view starts INVISIBLE rather than GONE, so it is still measured and has a height
        // before the first open.
        visibility = INVISIBLE
    }
}
