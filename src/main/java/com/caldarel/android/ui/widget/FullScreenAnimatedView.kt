/*
 * A full-screen overlay that starts hidden and fully transparent, and is shown or hidden through
 * toggle(): it fades in over 200 ms, or slides up 48 dp while fading out over 300 ms. The view is
 * its own animator listener. The start callback sets isAnimating and makes the view visible before
 * fading in. The end callback either enables tap-to-hide or, after a fade-out, removes all
 * children and goes back to GONE.
 */
package com.caldarel.android.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.caldarel.android.utils.AndroidUtils

class FullScreenAnimatedView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
	: LinearLayout(context, attrs, defStyleAttr), Animator.AnimatorListener, View.OnClickListener {

	var listener: CompoundButton.OnCheckedChangeListener? = null
	/**
	 * True between an animation's start and end callbacks; toggle and onClick ignore input while
	 * it is set, so no second animation starts on top of a running one.
	 */
	private var isAnimating = false

	init {
		alpha = 0f
		visibility = View.GONE
	}

	private val isOpaque get() = alpha == 1f

	private fun animateIn() {
		// Clears the upward offset left by the previous animateOut, because only alpha is animated
		// here.
		translationY = 0f
		val animator = ObjectAnimator.ofFloat(this, "alpha", 1f)
			.setDuration(200)
		animator.addListener(this)
		animator.start()
	}

	private fun animateOut() {
		val params = arrayOf(
			PropertyValuesHolder.ofFloat(TRANSLATION_Y, -AndroidUtils.dpToPx(48f).toFloat()),
			PropertyValuesHolder.ofFloat(ALPHA, 0f)
		)
		val animator = ObjectAnimator.ofPropertyValuesHolder(this, *params)
			.setDuration(300)
		animator.interpolator = AccelerateDecelerateInterpolator()
		animator.addListener(this)
		animator.start()
	}

	private fun hideView() {
		removeAllViews()
		setOnClickListener(null)
		visibility = View.GONE
	}

	private fun enableClickToHide() {
		setOnClickListener(this)
	}

	fun toggle() {
		if (!isAnimating) {
			if (isOpaque) animateOut() else animateIn()
		}
	}

	override fun onAnimationStart(animator: Animator) {
		isAnimating = true
		if (!isOpaque) visibility = View.VISIBLE
	}

	override fun onAnimationEnd(animator: Animator) {
		if (isOpaque) enableClickToHide() else hideView()
		isAnimating = false
	}

	override fun onAnimationCancel(animator: Animator) {
		// Do nothing.
	}

	override fun onAnimationRepeat(animator: Animator) {
		// Do nothing.
	}

	override fun onClick(v: View) {
		if (!isAnimating && isOpaque) animateOut()
	}
}
