/*
 * Shows a monthly purchase offer in a scrolling layout and forwards taps to PaymentMonthViewModel.
 * Taps on the title, subtitle and date views map to dismiss, options and purchase. The fragment
 * observes loading, price text and purchase success, and closes itself once a purchase succeeds.
 * onStart passes the activity to the view model on each start.
 */
package com.caldarel.android.ui.screens.payment.screens.month

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import app.binding.ScrollFragmentBinding
import com.caldarel.android.R
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseViewModelFragment
import app.payment.month.PaymentMonthViewModel

class PaymentMonthFragment : BaseViewModelFragment<PaymentMonthViewModel>() {

    override val viewModelClass: Class<PaymentMonthViewModel>
        get() = PaymentMonthViewModel::class.java

    val backEnabled: Boolean
        get() = false

    private lateinit var bindingHolder: FragmentScopedValue<ScrollFragmentBinding>

    private fun setupObservers() {
        // Listeners are attached only when a binding exists, but the observers below are
        // registered either way. Their callbacks read the holder again, so a missing binding only
        // skips the update.
        val binding = bindingHolder.value
        if (binding != null) {
            with (binding) {
                footerView.text = getString(R.string.month_conditions, getString(R.string.market_msg))
                titleView.setOnClickListener { viewModel.onDismissClicked() }
                subtitleView.setOnClickListener { viewModel.onOptionsClicked() }
                dateView.setOnClickListener { viewModel.onPurchaseClicked(requireActivity()) }
            }
        }
        viewModel.purchaseSuccessState.observe(viewLifecycleOwner) {
            if (it) closeScreen()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            setProgressVisible(it)
        }
        viewModel.priceTextState.observe(viewLifecycleOwner) {
            bindingHolder.value?.bodyView?.text = it
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        val binding = bindingHolder.value ?: return
        // Animates the swap between the payment group and the progress indicator. The two
        // visibilities are always opposite, so true shows only progress and false shows only the
        // payment group.
        TransitionManager.beginDelayedTransition(binding.root)
        binding.paymentGroup.visibility = if (visible) View.GONE else View.VISIBLE
        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ScrollFragmentBinding.inflate(inflater, container, false)
        bindingHolder = bindWeak(binding)
        setupObservers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.onActivityResumed(requireActivity())
    }
}
