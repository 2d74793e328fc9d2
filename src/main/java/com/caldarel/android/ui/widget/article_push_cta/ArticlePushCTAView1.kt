/*
 * Shows a push-notification call to action as a top notification with a switch row, driven by a
 * PushCtaContract. setupVMC stores the contract, wires the toggle to confirm, and collects the
 * contract's flows into toasts, button, toggle and visibility changes. It must run before a fling
 * or visibility callback reads the lateinit ctaVMC.
 */
package com.caldarel.android.ui.widget.article_push_cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.binding.SwitchRowBinding
import app.extensions.bindCoroutineScope
import app.extensions.showToast
import app.media.RunOnce
import app.push3.PushCtaContract
import com.caldarel.android.ui.common.ButtonState
import com.caldarel.android.ui.widget.TopNotificationView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class ArticlePushCTAView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TopNotificationView(context, attrs, defStyleAttr) {

    init {
        // Runs before binding is inflated, since Kotlin runs initializers in declaration order.
        setClickActive(false)
    }

    private val binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var ctaVMC: PushCtaContract

    private val stateHolder = RunOnce()

    override fun onFlingClose() {
        super.onFlingClose()
        ctaVMC.dismiss()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            // Each time the view becomes visible, retry is handed to stateHolder.runOnce rather
            // than called directly.
            stateHolder.runOnce { ctaVMC.retry() }
        }
    }

    fun setupVMC(vmc: PushCtaContract) {
        ctaVMC = vmc
        // Only a change to checked calls confirm; unchecking does nothing.
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) ctaVMC.confirm()
        }
        bindCoroutineScope { scope ->
            scope.launch { vmc.getMessage().collect { toast -> context.showToast(toast) } }
            scope.launch { vmc.observeButtonState().collect { state -> binding.btnBlock.visibility = if (state == ButtonState.ACTIVE) GONE else VISIBLE } }
            // Setting isChecked here also fires the listener above, so a true loading value that
            // checks the switch calls confirm; null counts as false.
            scope.launch { vmc.observeLoading().collect { loading -> binding.toggle.isChecked = loading == true } }
            scope.launch { vmc.observeSuccess().collect { success -> if (success == true) onActivated() } }
            scope.launch { vmc.observeVisible().collect { visible -> if (visible == true) show() else hide() } }
        }
    }

    fun onActivated() {
        close()
    }

    fun hide() {
        visibility = View.GONE
    }

    fun refresh() {
        open()
    }

    fun show() {
        visibility = View.VISIBLE
    }
}
