/*
 * Shows the outcome of a subscribe or unsubscribe request for a code taken from navigation
 * arguments. Once the activity is created, the fragment observes the view model's process and
 * success states and then fires the request. The retry control in the states view fires the same
 * request again. The subscribe flag picks three things: the request, the analytics event tracked
 * after resume, and the premium flag set on the binding. The binding lives in a fragment-scoped
 * holder, so every callback reads it through a nullable value.
 */
package com.caldarel.android.ui.screens.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import app.binding.UserInfoBinding
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import app.core.FragmentScopedValue
import app.injection.BaseFragment
import ui.subscribe.SubscribeEmailFragmentArgs
import ui.subscribe.SubscribeEmailViewModel

class SubscribeEmailFragment : BaseFragment() {
    /**
     * Arguments are parsed on the first read of params, and that read throws if the fragment was
     * created without arguments.
     */
    private val navArgsLazy: NavArgsLazy<SubscribeEmailFragmentArgs> =
        NavArgsLazy(SubscribeEmailFragmentArgs::class) { this.arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
    val params: SubscribeEmailFragmentArgs
        get() = navArgsLazy.value
    private val viewModel: SubscribeEmailViewModel by viewModels { viewModelFactory }
    protected val code: String
        get() = params.code
    protected val isResend: Boolean
        get() = params.subscribe
    private lateinit var bindingHolder: FragmentScopedValue<UserInfoBinding>

    override val navigationIconRes: Int
        get() = 2131231289

    /**
     * A true subscribe flag sends subscribe; false sends unsubscribe. The retry listener calls
     * this too, so a retry repeats the same request.
     */
    private fun executeAction() {
        if (!isResend) {
            viewModel.unsubscribe(code)
        } else {
            viewModel.subscribe(code)
        }
    }

    /**
     * Only a true success value refreshes the premium flag and shows the content group. False and
     * null both hide it.
     */
    private fun applyLoadingState(loading: Boolean?) {
        if (loading == true) {
            updateBindingState()
            bindingHolder.value?.contentGroup?.visibility = View.VISIBLE
        } else {
            bindingHolder.value?.contentGroup?.visibility = View.GONE
        }
    }

    private fun updateBindingState() {
        // Does nothing once the holder has no binding. executePendingBindings applies the premium
        // flag right away instead of on the next frame.
        val binding = bindingHolder.value ?: return
        binding.setPremium(isResend)
        binding.executePendingBindings()
    }

    override fun onPostResumeSetup() {
        if (isResend) {
            Analytics.FeedAnalytics.trackSubscribeScreen()
        } else {
            Analytics.FeedAnalytics.trackUnsubscribeScreen()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.processState.observe(viewLifecycleOwner, ::applyProcessState)
        viewModel.successState.observe(viewLifecycleOwner, ::applyLoadingState)

        // The request starts only after both observers are registered.
        executeAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<UserInfoBinding>(inflater, 2131558531, container, false).apply {
            statesView.setRepeatClickListener { executeAction() }
            nameText.setOnClickListener(::onContinueClicked)
        }
        bindingHolder = FragmentScopedValue(this, binding)

        val toolbar = binding.toolbarComponent.appBar.findViewById<Toolbar>(R.id.toolbar)
        // The non-null assertion throws if the app bar has no view with the toolbar id.
        prepareToolbar(toolbar!!)

        return binding.root
    }

    private fun applyProcessState(state: BaseViewModel.ProcessViewModelState?) {
        bindingHolder.value?.setProcessState(state)
    }

    private fun onContinueClicked(view: View) {
        Navigator.goBack(this)
    }
}
