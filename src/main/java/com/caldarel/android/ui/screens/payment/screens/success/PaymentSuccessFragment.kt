/*
 * Shows a status screen after a payment and closes it when the shared SubscriptionViewModel
 * reports completion. onCreateView inflates the binding, wraps it with bindWeak and then wires the
 * title click and two LiveData observers, so the holder must be set before bindListeners runs.
 * Tapping the title calls trackAndComplete, a true completedAction closes the screen, and
 * marketMessageData text is shown in the caption.
 */
package com.caldarel.android.ui.screens.payment.screens.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StatusItemBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseViewModelFragment
import ui.subscription.SubscriptionViewModel

class PaymentSuccessFragment : BaseViewModelFragment<SubscriptionViewModel>() {

    /**
     * All later reads go through value? and skip the view work when it yields null.
     */
    private lateinit var bindingHolder: FragmentScopedValue<StatusItemBinding>

    private fun bindListeners() {
        bindingHolder.value?.let { binding ->
            binding.title.setOnClickListener(::onContinueClicked)
        }

        viewModel.completedAction.observe(viewLifecycleOwner, ::observeClose)
        viewModel.marketMessageData.observe(viewLifecycleOwner, ::observeTitle)
    }

    /**
     * Only true closes the screen; false and null are ignored.
     */
    private fun observeClose(close: Boolean?) {
        if (close == true) {
            closeScreen()
        }
    }

    private fun observeTitle(text: String?) {
        bindingHolder.value?.caption?.setText(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StatusItemBinding.inflate(inflater, container, false)
        bindingHolder = bindWeak(binding)
        bindListeners()
        return binding.root
    }

    private fun onContinueClicked(view: View) {
        viewModel.trackAndComplete()
    }

    /**
     * backEnabled starts false and nothing here changes it, so this reads false.
     */
    override val shouldShowPopup: Boolean get() = backEnabled

    private var backEnabled: Boolean = false

    override val viewModelClass: Class<SubscriptionViewModel> = SubscriptionViewModel::class.java
}
