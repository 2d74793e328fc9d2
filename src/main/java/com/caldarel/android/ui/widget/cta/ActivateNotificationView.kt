/*
 * Call-to-action card that forwards label taps to a PushCtaContract and reflects that contract's
 * state. setupVMC must be called before the card reacts to taps: it stores the contract, wires the
 * click listener and starts three collectors. Messages become toasts, the button state drives
 * clickability and the spinning progress icon, and a success value of true hides the progress.
 */
package com.caldarel.android.ui.widget.cta

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemPromoBinding
import app.extensions.bindCoroutineScope
import app.extensions.showToast
import app.push3.PushCtaContract
import com.caldarel.android.ui.common.ButtonState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ActivateNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var ctaVMC: PushCtaContract
    private val binding = ItemPromoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Spins the icon one full turn per second and repeats until cancelled; on cancel the listener
     * sets the icon back to upright so it does not stop at an arbitrary angle.
     */
    private val progressAnimator = ObjectAnimator.ofFloat(binding.icon, View.ROTATION, 0f, 360f).apply {
        duration = 1000
        repeatCount = ObjectAnimator.INFINITE
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                binding.icon.rotation = 0f
            }
        })
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressGroup.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // Skips start when the icon is already spinning, since restarting would jump the icon
            // back to zero.
            if (progressAnimator.isRunning.not()) {
                progressAnimator.start()
            }
        } else {
            progressAnimator.cancel()
        }
    }

    fun setupVMC(vmc: PushCtaContract) {
        ctaVMC = vmc
        binding.label.setOnClickListener { onCtaClick(it) }
        bindCoroutineScope { scope ->
            scope.launch {
                vmc.getMessage().collect {
                    context.showToast(it)
                }
            }
            scope.launch {
                vmc.observeButtonState().collect {
                    // Any state other than ACTIVE both blocks taps and shows progress.
                    binding.label.isClickable = (it == ButtonState.ACTIVE)
                    setProgressVisible((it == ButtonState.ACTIVE).not())
                }
            }
            scope.launch {
                vmc.observeSuccess().collect {
                    if (it == true) {
                        setProgressVisible(false)
                    }
                }
            }
        }
    }

    private fun onCtaClick(v: View?) {
        // ctaVMC is always set here, because the listener that calls this is attached in setupVMC
        // only after the assignment.
        ctaVMC.confirm()
    }
}
