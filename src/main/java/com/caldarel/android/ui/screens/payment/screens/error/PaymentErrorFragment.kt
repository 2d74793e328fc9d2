/*
 * Shows a single icon-and-text item for a payment error, and tapping its label asks the
 * NavigationViewModel to open the next screen. The binding is stored through bindWeak first and
 * the listener is attached right after, since setupListeners reads the binding back from that
 * holder.
 */
package com.caldarel.android.ui.screens.payment.screens.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.IconTextItemBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseViewModelFragment
import app.navigation2.NavigationViewModel

class PaymentErrorFragment : BaseViewModelFragment<NavigationViewModel>() {

    override val viewModelClass: Class<NavigationViewModel>
        get() = NavigationViewModel::class.java

    val backEnabled = false

    private lateinit var bindingHolder: FragmentScopedValue<IconTextItemBinding>

    private fun setupListeners() {
        // If the holder yields no binding, the label gets no click listener.
        val binding = bindingHolder.value ?: return
        binding.labelView.setOnClickListener { viewModel.openNext() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = IconTextItemBinding.inflate(inflater, container, false)
        bindingHolder = bindWeak(binding)
        setupListeners()
        return binding.root
    }
}
