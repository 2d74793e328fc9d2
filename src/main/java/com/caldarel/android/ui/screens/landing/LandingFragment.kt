/*
 * Shows the landing screen: a vertical RecyclerView of fixed drawables that scrolls by itself,
 * plus login, register and social-auth buttons. onCreate fills the image list, and onCreateView
 * builds the list and its layout manager and keeps both in FragmentScopedValue holders. onResume
 * starts or resumes a ValueAnimator that drives scrollToPositionWithOffset. When the animator
 * reaches its end value, it replaces itself with one running the other way, so the list moves down
 * and up without stopping. A sticky AccountCreatedEvent received while resumed restarts the main
 * screen.
 */
package com.caldarel.android.ui.screens.landing

import adapter.ImagesAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LandingBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.ui.events.AccountCreatedEvent
import com.caldarel.android.BR
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.utils.ui.PreCachingLayoutManager
import interpolator.EasingInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.injection.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LandingFragment : BaseFragment() {
    //region Declaration
    private lateinit var bindingHolder: FragmentScopedValue<LandingBinding>
    private lateinit var layoutManagerHolder: FragmentScopedValue<LinearLayoutManager>
    private lateinit var mImages: ArrayList<Int>

    private var animator: ValueAnimator? = null
    /**
     * Computed once in startScroll and kept across direction changes; 0 means not yet measured.
     */
    private var scrollRange: Int = 0
    /**
     * Seconds-style base that speedFactor scales against one screen height of travel.
     */
    private var baseDuration = 1.8
    private var speedFactor = 1.0
    private var direction = AnimationDirection.Down

    private enum class AnimationDirection {
        Up, Down
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list order is the on-screen order, and its size also sets the pre-cache space and
        // the scroll range.
        mImages = arrayListOf<Int>().apply {
            add(R.drawable.image1)
            add(R.drawable.image3)
            add(R.drawable.image4)
            add(R.drawable.image5)
            add(R.drawable.image6)
            add(R.drawable.image7)
            add(R.drawable.image8)
            add(R.drawable.image9)
            add(R.drawable.image10)
            add(R.drawable.image2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<LandingBinding>(
            inflater,
            R.layout.fragment_landing, container, false
        )
        val adapter = ImagesAdapter(R.layout.item_landing_image, BR.item)
        with(binding) {
            setupLayoutManager(list)
            list.adapter = adapter
            adapter.setItems(mImages)

            loginButton.setOnClickListener { Navigator.openProfileAuth() }
            registerButton.setOnClickListener { Navigator.openProfileCreate() }
            socialAuthButton.setOnClickListener { openSocialAuth() }
        }
        // Only the weak holder is kept, so later access must go through bindingHolder.value, which
        // may be null.
        bindingHolder = bindWeak(binding)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the register in onResume, so events are handled only while
        // resumed.
        EventBus.getDefault().unregister(this)
        animator?.pause()
    }

    override fun onResume() {
        // Registration comes before startAnimation; because the subscriber is sticky, an
        // AccountCreatedEvent posted earlier is delivered at once.
        EventBus.getDefault().register(this)
        super.onResume()
        startAnimation()
    }

    override fun shouldUseRequestManager(): Boolean {
        return false
    }

    @Subscribe(sticky = true)
    fun onAccountCreated(event: AccountCreatedEvent) {
        openSocialAuth()
    }

    private fun openSocialAuth() {
        Navigator.restartMainScreen(requireActivity())
    }

    private fun setupLayoutManager(view: RecyclerView) {
        // Чтобы 1 кадр = все картинки для анимации.
        val value = resources.displayMetrics.heightPixels * (mImages.size / 3 + 1)
        val manager = PreCachingLayoutManager(requireContext(), value, value)
        view.layoutManager = manager
        layoutManagerHolder = bindWeak(manager)
    }

    private fun startAnimation() {
        // On the first run, it waits one second on Default so the list can lay out, then scrolls
        // on Main; later runs only resume the paused animator.
        lifecycleScope.launchWhenStarted {
            if (animator == null) {
                withContext(Dispatchers.Default) {
                    delay(1000)
                    withContext(Dispatchers.Main) { startScroll() }
                }
            } else {
                animator?.resume()
            }
        }
    }

    private fun startScroll() {
        if (scrollRange == 0) {
            // Uses the first child's height, or 256 if no child is laid out yet.
            val height = bindingHolder.value?.list?.getChildAt(0)?.measuredHeight ?: 256
            // Example: with 800 px rows, 10 images and a 2000 px screen, the range is 8000 - 2000
            // = 6000.
            scrollRange = height * mImages.size - resources.displayMetrics.heightPixels
            // Same example: 1.8 / (6000 / 2000) = 0.6, so the duration becomes 13000 / 0.6, about
            // 21666 ms.
            speedFactor = baseDuration / (scrollRange / resources.displayMetrics.heightPixels.toDouble())
        }

        if (animator == null) {
            // Down runs from offset 0 to -scrollRange, and Up runs from -scrollRange back to 0.
            val start = if (direction == AnimationDirection.Down) 0 else -scrollRange
            val end = if (direction == AnimationDirection.Up) 0 else -scrollRange
            animator = ValueAnimator.ofInt(start, end).apply {
                duration = (13000 / speedFactor).toLong()
                interpolator = EasingInterpolator()
                addUpdateListener { animator ->
                    val manager = layoutManagerHolder.value ?: return@addUpdateListener
                    manager.scrollToPositionWithOffset(0, animator.animatedValue as Int)

                    // At the end value, the animator is dropped and the direction flipped;
                    // startScroll then builds the reverse animator, since animator is null again.
                    if (animator.animatedValue == end) {
                        this@LandingFragment.animator?.cancel()
                        this@LandingFragment.animator = null
                        this@LandingFragment.direction =
                            if (this@LandingFragment.direction == AnimationDirection.Down)
                                AnimationDirection.Up else AnimationDirection.Down
                        startScroll()
                    }
                }

                start()
            }
        }
    }
}
