/*
 * Shows a top notification only when it has been asked to show and its controller's CTA flow also
 * reports visible. The icon and subtitle are picked once, at construction, from the remote-config
 * test type. setupVMC stores the controller and starts a collection in the scope from
 * bindCoroutineScope that opens the view and switches its visibility. requestShow sets the local
 * half of that condition, and taps and fling-close are forwarded to the controller.
 */
package com.caldarel.android.quizzes.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.binding.ImageTextItemBinding
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.QuizzesTestType
import com.caldarel.android.ui.widget.TopNotificationView
import app.extensions.bindCoroutineScope
import app.extensions.getStringById
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.lanlelin.LanleLinVmc
import app.media.RunOnce

internal class LanleLinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : TopNotificationView(context, attrs, defStyle) {

    private lateinit var viewModelController: LanleLinVmc

    private val binding: ImageTextItemBinding = ImageTextItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val actionQueue = RunOnce()
    /**
     * Local half of the show condition. It starts false, so the view stays hidden until
     * requestShow is called, even if the controller flow is already true.
     */
    private val visibleState = MutableStateFlow(false)

    init {
        bindQuizType()
    }

    private fun bindQuizType() {
        // Only VAR1 and VAR2 change the layout; any other test type keeps the icon and subtitle
        // from the inflated layout.
        when (App.component.remoteConfigManager.getQuizzesTestType()) {
            QuizzesTestType.VAR1 -> {
                binding.icon.setImageResource(R.drawable.ic_calendar)
                binding.subtitleText.text = getStringById(R.string.qp_bottomsheet_subtitle_calendar)
            }
            QuizzesTestType.VAR2 -> {
                binding.icon.setImageResource(R.drawable.ic_calendar_red)
                binding.subtitleText.text = getStringById(R.string.qp_bottomsheet_subtitle_calendar_red)
            }
            else -> {}
        }
    }

    override fun onSingleTap() {
        // Taps that arrive before setupVMC are ignored instead of reading the uninitialized
        // lateinit field.
        if (::viewModelController.isInitialized) {
            viewModelController.onCtaClicked()
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            // The tracking call is passed through actionQueue rather than invoked directly on
            // every visible aggregation.
            actionQueue.runOnce { viewModelController.trackCtaView() }
        }
    }

    fun setupVMC(vmc: LanleLinVmc) {
        viewModelController = vmc
        // combine emits only once both flows have a value, then on every change of either; e.g.
        // local true with controller false gives false and the view is GONE.
        bindCoroutineScope { scope ->
            scope.launch {
                // Shown only when both the local request and the controller allow it
                visibleState.combine(vmc.getCtaVisibleFlow()) { isVisible, isCtaVisible ->
                    isVisible && isCtaVisible
                }.collect { visible ->
                    if (visible) {
                        open()
                    }
                    // Visibility is set on every emission, so a later false from either flow hides
                    // the view again.
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onFlingClose() {
        viewModelController.dismissCta()
    }

    /**
     * MutableStateFlow.tryEmit never suspends, so this returns true; emitting true while the value
     * is already true produces no new emission.
     */
    fun requestShow(): Boolean = visibleState.tryEmit(true)
}
