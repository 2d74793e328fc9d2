/*
 * Shows a two-sided card for a Block, made of the image and badge views, and flips between them on
 * a divider tap with a two-phase rotation about the Y axis. The chosen side is written back into
 * the block. setupBlock must run first: it restores the saved side, sizes both images and starts
 * loading. A container overlay fades in or out on ScrollState events from the default EventBus,
 * which the view registers for while attached.
 */
package com.caldarel.android.ui.widget

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemIconBinding
import app.binding.TextItemBinding
import app.extensions.showCopyrightAuthors
import app.media.ImageLoader
import app.ui.events.ScrollState
import com.caldarel.android.ui.screens.article_details.models.Block
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FlipItemView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), AnimatorListener {

    // Set for the whole two-phase flip and cleared only when the incoming side finishes, so taps
    // during a flip are ignored.
    private var animating = false
    // True when image faces the viewer and badge is edge-on; onFlipClick toggles it before
    // animating, so it names the side being flipped to.
    private var showingFront = true
    // Set when a fade starts, not when it ends.
    private var overlayVisible = false
    private var aspectRatio = 0f
    private var targetAlpha = 1f

    // Assigned only by setupBlock, which must run before a tap or image load reads it.
    private lateinit var block: Block
    private val binding = ItemIconBinding.inflate(LayoutInflater.from(context), this)
    private val copyrightBinding = TextItemBinding.bind(binding.root)

    init {
        binding.divider.setOnClickListener { onFlipClick(it) }
    }

    // The new side is stored in the block's specialInfo so that setupBlock restores it when the
    // block is bound again.
    private fun onFlipClick(v: View) {
        if (!animating) {
            showingFront = !showingFront
            block.specialInfo.isFlipOpened = !showingFront
            startFlipAnimation()
        }
    }

    // Places both sides without animation: the hidden side sits edge-on at plus or minus 90
    // degrees and the shown side at 0. Scales reset to 1 because flips shrink sides to 0.6.
    private fun setFlipState(isFlipped: Boolean) {
        if (isFlipped) {
            binding.image.rotationY = -90f
            binding.badge.rotationY = 0f
            showingFront = false
        } else {
            binding.image.rotationY = 0f
            binding.badge.rotationY = 90f
            showingFront = true
        }
        binding.image.scaleX = 1f
        binding.image.scaleY = 1f
        binding.badge.scaleX = 1f
        binding.badge.scaleY = 1f
    }

    // The visible side turns away first, then the other side turns in.
    private fun startFlipAnimation() {
        animating = true
        // Each phase gets its own 250 ms set; the second set is built and started from the first
        // phase's end callback, so a flip takes about 500 ms.
        var set = getAnimatorSet()
        val animators = ArrayList<Animator>()
        // Flipping to the front: the badge turns from 0 to 90 while shrinking from 1 to 0.6, then
        // the image turns from -90 to 0 while growing from 0.6 to 1.
        if (showingFront) {
            val animator = ObjectAnimator.ofFloat(binding.badge, "rotationY", 0f, 90f)
            animators.add(animator)
            animator.addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    set = getAnimatorSet()
                    val baseAnim = ArrayList<Animator>()
                    val innerAnimator = ObjectAnimator.ofFloat(binding.image, "rotationY", -90f, 0f)
                    baseAnim.add(innerAnimator)
                    innerAnimator.addListener(object : AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    addScaleAnimators(true, binding.image, baseAnim)
                    set.playTogether(baseAnim)
                    set.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            addScaleAnimators(false, binding.badge, animators)
            set.playTogether(animators)
            set.start()
        } else {
            val animator = ObjectAnimator.ofFloat(binding.image, "rotationY", 0f, -90f)
            animators.add(animator)
            animator.addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    set = getAnimatorSet()
                    val baseAnim = ArrayList<Animator>()
                    val innerAnimator = ObjectAnimator.ofFloat(binding.badge, "rotationY", 90f, 0f)
                    baseAnim.add(innerAnimator)
                    innerAnimator.addListener(object : AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            animating = false
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                    addScaleAnimators(true, binding.badge, baseAnim)
                    set.playTogether(baseAnim)
                    set.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            addScaleAnimators(false, binding.image, animators)
            set.playTogether(animators)
            set.start()
        }
    }

    // Does nothing when the overlay is already in the requested state; only onDetachedFromWindow
    // calls it.
    private fun setOverlayVisible(visible: Boolean) {
        if (overlayVisible == visible) {
            return
        }
        if (visible) {
            showOverlay()
        } else {
            hideOverlay()
        }
    }

    // Fades to alpha 0 over 200 ms. Since overlayVisible is cleared at once, onAnimationEnd sets
    // the container GONE unless showOverlay ran in the meantime.
    private fun hideOverlay() {
        val fadeOutAnimator = ObjectAnimator.ofFloat(binding.container, "alpha", 0f)
        fadeOutAnimator.duration = 200
        fadeOutAnimator.start()
        fadeOutAnimator.addListener(this)
        overlayVisible = false
    }

    private fun loadImages() {
        val imageLoader = ImageLoader
        // Both images must be non-null, or the !! throws; aspectRatio is 0 when the block has no
        // size.
        imageLoader.load(binding.image, block.imageLeft!!, aspectRatio, crossFade = true)
        imageLoader.load(binding.badge, block.imageRight!!, aspectRatio, crossFade = true)
    }

    private fun showOverlay() {
        // With a single value, the animator starts from the current alpha, so it picks up from
        // wherever a fade-out stopped.
        val fadeInAnimator = ObjectAnimator.ofFloat(binding.container, "alpha", targetAlpha)
        fadeInAnimator.duration = 200
        fadeInAnimator.start()
        binding.container.visibility = View.VISIBLE
        overlayVisible = true
    }

    private fun getAnimatorSet(): AnimatorSet {
        val set = AnimatorSet()
        // An AnimatorSet duration overrides each child's, so every rotation and scale in a phase
        // runs 250 ms.
        set.duration = 250
        return set
    }

    // enable true grows the incoming side from 0.6 to 1; false shrinks the outgoing side from 1 to
    // 0.6.
    fun addScaleAnimators(enable: Boolean, image: View, list: ArrayList<Animator>) {
        val scaleStart = if (enable) 0.6f else 1f
        val scaleEnd = if (enable) 1f else 0.6f
        val scaleXAnimator = ObjectAnimator.ofFloat(image, "scaleX", scaleStart, scaleEnd)
        val scaleYAnimator = ObjectAnimator.ofFloat(image, "scaleY", scaleStart, scaleEnd)
        list.add(scaleXAnimator)
        list.add(scaleYAnimator)
    }

    override fun onAnimationStart(animation: Animator) {}

    // Only hideOverlay registers this listener; the check keeps the container shown if showOverlay
    // ran after the fade began.
    override fun onAnimationEnd(animation: Animator) {
        if (!overlayVisible) {
            binding.container.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        // The sticky event applies the latest scroll state at once, even if it was posted before
        // this view registered.
        val state = EventBus.getDefault().getStickyEvent(ScrollState::class.java)
        state?.let { onScrollChanged(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        setOverlayVisible(false)
    }

    // MAIN_ORDERED queues delivery on the main thread. The show and hide calls bypass
    // setOverlayVisible, so a fade restarts even when the overlay is already in that state.
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onScrollChanged(event: ScrollState) {
        if (event.scrollActive) {
            showOverlay()
        } else {
            hideOverlay()
        }
    }

    fun setupBlock(block: Block) {
        this.block = block

        setFlipState(block.specialInfo.isFlipOpened)

        if (block.caption.isNullOrEmpty()) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.text = block.caption
            binding.label.visibility = View.VISIBLE
        }
        // With a 1080 px wide screen and a ratio of 1.5, both images get a height of 720 px; a
        // missing or zero ratio leaves the heights untouched.
        aspectRatio = block.size?.aspectRatio ?: 0f
        if (aspectRatio > 0f) {
            val height = (context.resources.displayMetrics.widthPixels / aspectRatio).toInt()
            binding.image.layoutParams.height = height
            binding.badge.layoutParams.height = height
        }
        loadImages()

        copyrightBinding.copyright.showCopyrightAuthors(block.copyright, block)
    }
}
