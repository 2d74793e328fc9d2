/*
 * Shows an email activation screen and can activate a profile from a link passed in the fragment
 * arguments. onCreateView inflates the content-state layout, sets up the close button and toolbar,
 * and stores the binding in a FragmentScopedValue. onActivityCreated subscribes to the view
 * model's process state and activation event, then starts activation if the link argument is
 * present. A true activation event swaps the screen to content whose button goes back and opens
 * notification settings.
 */
package com.caldarel.android.ui.screens.profile.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.activation.ActivationViewModel
import app.binding.ContentStateBinding
import app.core.FragmentScopedValue
import app.injection.BaseFragment
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.common.BaseViewModel

class ProfileAuthConfirmFragment : BaseFragment() {

    /**
     * Argument key: its presence starts activation, and its value must be a non-null string.
     */
    private val activateLinkArg = "activate_link"

    private val viewModel: ActivationViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView; reads of its value use safe calls, so UI updates are skipped
     * whenever it yields null.
     */
    private lateinit var bindingHolder: FragmentScopedValue<ContentStateBinding>

    //////////////////////////////////////////////////////////////////////////
    // Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentStateBinding = ContentStateBinding.inflate(inflater, container, false)
        // This close action is later replaced by the continue action in showActivationContent.
        contentStateBinding.titleView.setOnClickListener { onCloseClick(it) }
        val toolbar = contentStateBinding.toolbarComponent.toolbar
        prepareToolbar(toolbar, getString(R.string.email_activation_title))
        bindingHolder = FragmentScopedValue(this, contentStateBinding)
        return contentStateBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.processState.observe(viewLifecycleOwner) { applyViewState(it) }
        viewModel.activatedEvent.observe(viewLifecycleOwner) { handleActivationError(it) }

        observeViewModel(viewModel)

        // Activation starts only after both observers are attached.
        if (requireArguments().containsKey(activateLinkArg)) {
            activateWithLink()
        }
    }

    private fun handleActivationError(activationError: Boolean) {
        // A false event leaves the screen unchanged.
        if (activationError) {
            showActivationContent()
        }
    }

    override val navigationIconRes: Int
        get() = R.drawable.ic_close

    //////////////////////////////////////////////////////////////////////////
    // UI

    private fun activateWithLink() {
        // The !! throws if the key is present but maps to null.
        val link = requireArguments().getString(activateLinkArg)!!
        viewModel.activateProfile(link)
    }

    private fun showActivationContent() {
        bindingHolder.value?.run {
            imageView.setImageResource(R.drawable.ic_closed_book)
            errorView.text = getString(R.string.email_activation_title)
            subtitleView.isVisible = true
            titleView.text = getString(R.string.dialog_btn_continue_text)
            titleView.setOnClickListener { onContinueClick(it) }
        }
    }

    private fun applyViewState(state: BaseViewModel.ProcessViewModelState) {
        bindingHolder.value?.statesView?.setViewState(state)
    }

    //////////////////////////////////////////////////////////////////////////
    // Listeners

    private fun onCloseClick(view: View) {
        Navigator.goBack(this)
    }

    private fun onContinueClick(view: View) {
        // Goes back first, then opens notification settings.
        Navigator.goBack(this)
        Navigator.openProfileNotificationSettings()
    }
}
