/*
 * Runs the email activation step for the key passed in the navigation arguments and shows its
 * progress and result. executeAction sends that key to a NotificationSettingsViewModel held in
 * this fragment's own store, once when the activity is created and again from the retry control.
 * processState and resultLiveData are copied into the binding, and the title click then leads to
 * notification settings on success or restarts the main screen otherwise.
 */
package com.caldarel.android.ui.screens.profile.settings.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import app.injection.BaseFragment
import com.caldarel.android.Navigator
import com.caldarel.android.R
import app.binding.ProcessStateBinding3
import app.core.FragmentScopedValue

class ActivateEmailFragment : BaseFragment() {

    override val navigationIconRes = R.drawable.daintysense_close

    private lateinit var bindingHolder: FragmentScopedValue<out ProcessStateBinding3>

    val params by navArgs<ActivateEmailFragmentArgs>()

    /**
     * The view model lives in this fragment's viewModelStore and is built by the base class
     * factory.
     */
    private val viewModel by createViewModelLazy(
        NotificationSettingsViewModel::class, {
            viewModelStore
        },
        factoryProducer = {
            viewModelFactory
        })

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.processState.observe(viewLifecycleOwner) { state ->
            bindingHolder.value?.apply {
                this.state = state
            }
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { visible ->
            bindingHolder.value?.apply {
                this.visible = visible
            }
        }
        // Runs on every onActivityCreated, so a recreated view sends a new activation request.
        executeAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ProcessStateBinding3 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_active_email, container, false)
        with(binding.statesView) {
            setRepeatClickListener(::executeAction)
        }
        binding.title.setOnClickListener {
            // Only an explicit true counts as success; false or no value yet restarts the main
            // screen. On success this screen pops itself before notification settings are opened.
            if (viewModel.resultLiveData.value == true) {
                Navigator.goBack(this)
                Navigator.openProfileNotificationSettings()
            } else {
                Navigator.restartMainScreen(requireActivity())
            }
        }
        bindingHolder = FragmentScopedValue(this, binding)
        prepareToolbar(binding.toolbarComponent.toolbar, getString(R.string.email_activation_title))

        return binding.root
    }

    private fun executeAction() {
        viewModel.loadSettings(emailKey)
    }

    private val emailKey get() = params.key
}
