/*
 * Lists purchase options as text rows, tracks which one is selected, and starts or confirms a
 * purchase through PaymentOptionsViewModel. The view model publishes option titles, the selected
 * index, a market message and purchase success. Observers rebuild the rows, toggle their activated
 * state, set the header text and close the screen. Each row's tag holds its index, which onClick
 * sends back through selectOption.
 */
package com.caldarel.android.ui.screens.payment.screens.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ArticleTextBinding
import app.binding.TextOnlyBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseViewModelFragment
import payment.options.PaymentOptionsViewModel

class PaymentOptionsFragment: BaseViewModelFragment<PaymentOptionsViewModel>(), View.OnClickListener {

    override val viewModelClass: Class<PaymentOptionsViewModel>
        get() = PaymentOptionsViewModel::class.java

    val backEnabled: Boolean
        get() = false

    private lateinit var bindingHolder: FragmentScopedValue<ArticleTextBinding>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ArticleTextBinding.inflate(inflater, container, false)
        bindingHolder = bindWeak(binding)
        setupObservers()
        return binding.root
    }

    private fun setupObservers() {
        val binding = bindingHolder.value
        if (binding != null) {
            with (binding) {
                titleView.setOnClickListener { viewModel.onPurchaseConfirmed() }
                subtitleView.setOnClickListener { viewModel.startPurchase(requireActivity()) }
            }
        }
        viewModel.getPurchaseSuccess().observe(viewLifecycleOwner) {
            if (it) {
                closeScreen()
            }
        }
        viewModel.getOptionTitles().observe(viewLifecycleOwner) {
            showOptions(it)
        }
        viewModel.getSelectedIndex().observe(viewLifecycleOwner) {
            setSelectedIndex(it)
        }
        viewModel.getMarketMessage().observe(viewLifecycleOwner) {
            setHeaderText(it)
        }
    }

    private fun setHeaderText(text: String) {
        bindingHolder.value?.bodyView?.text = text
    }

    private fun setSelectedIndex(index: Int) {
        val binding = bindingHolder.value ?: return
        with (binding) {
            // When contentLayout is null, no row is marked.
            val view = contentLayout ?: return
            val count = view.childCount
            // Only the child at index is activated. For example, with 3 rows and index 1 only the
            // second row is activated, and an index outside 0 until count deactivates all rows.
            for (i in 0..< count) {
                view.getChildAt(i).setActivated(i == index)
            }
        }
    }

    private fun showOptions(options: List<String>) {
        val binding = bindingHolder.value ?: return
        with (binding) {
            contentLayout?.apply {
                // Existing rows are removed first, so a new list replaces the old rows rather than
                // appending. The new rows start without the activated state that setSelectedIndex
                // set before.
                removeAllViews()
                for (i in options.indices) {
                    val title = options[i]
                    val b = TextOnlyBinding.inflate(layoutInflater)
                    b.textView.text = title
                    // The tag carries the option index read back in onClick.
                    b.textView.tag = i
                    addView(b.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    b.textView.setOnClickListener(this@PaymentOptionsFragment)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.resumePurchase(requireActivity())
    }

    override fun onClick(v: View) {
        // The cast relies on showOptions having put an Int tag on every row it registers for
        // clicks.
        viewModel.selectOption((v.tag as Int))
    }
}
