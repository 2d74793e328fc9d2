/*
 * Shows the view model's notification subscriptions as six switches and forwards each user toggle
 * to it. onActivityCreated connects the view model's process state, loading flag and subscription
 * data to the binding and starts the first load, and every data update rebinds all six switches.
 * Each callback reaches the binding through bindingHolder.value with a null check, so a callback
 * that finds no binding does nothing.
 */
package com.caldarel.android.ui.screens.profile.settings.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import app.binding.ProcessStateBinding2
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseViewModelFragment
import com.caldarel.android.R
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.caldarel.android.core.model.UserSettingsSubscription

/**
 * Push and e-mail notifications, one switch for each kind: four push kinds, then new articles and
 * replies by e-mail. An e-mail switch asks for the address first when the profile has none.
 */
class NotificationSettingsFragment : BaseViewModelFragment<NotificationSettingsViewModel2>() {

    private lateinit var bindingHolder: FragmentScopedValue<ProcessStateBinding2>

    override val viewModelClass = NotificationSettingsViewModel2::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProcessStateBinding2>(inflater, R.layout.fragment_notifications_settings, container, false)
        // The retry action repeats the load that onActivityCreated starts.
        binding.statesView.setRepeatClickListener { viewModel.loadSettings() }
        // Set here, before onActivityCreated registers any observer; reading this lateinit field
        // earlier would throw.
        bindingHolder = bindWeak(binding)
        prepareToolbar(binding.toolbarBinding.toolbar, getString(R.string.label_drawer_notification))
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewModel)
        viewModel.processState.observe(viewLifecycleOwner) { bindingHolder.value?.setProcessState(it) }
        viewModel.loading.observe(viewLifecycleOwner) { bindingHolder.value?.setLoading(it) }
        viewModel.subscriptionData.observe(viewLifecycleOwner) { bindSettings(it) }
        // The address takes effect once its link is opened; the switches show the server's state.
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner) { viewModel.loadSettings() }
        viewModel.loadSettings()
    }

    private fun bindSettings(settings: UserSettingsSubscription) {
        bindingHolder.value?.apply {
            bindSwitch(switchOne, settings.push.articles, DeliveryType.Push, NotificationSubscribeType.Articles)
            bindSwitch(switchTwo, settings.push.comments, DeliveryType.Push, NotificationSubscribeType.Comments)
            bindSwitch(switchThree, settings.push.likes, DeliveryType.Push, NotificationSubscribeType.NewLikes)
            bindSwitch(switchFour, settings.push.replies, DeliveryType.Push, NotificationSubscribeType.NewReplies)
            bindSwitch(switchFive, settings.email.articles, DeliveryType.Email, NotificationSubscribeType.Articles)
            bindSwitch(switchSix, settings.email.replies, DeliveryType.Email, NotificationSubscribeType.NewReplies)
        }
    }

    /**
     * The listener goes on after the state is set, so showing the server's state sends nothing.
     * Without a session only new articles by push can be changed.
     */
    private fun bindSwitch(switch: SwitchCompat, checked: Boolean, delivery: DeliveryType, type: NotificationSubscribeType) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        // Disabled switches still show their checked state. hasToken is read on every bind, so a
        // sign-in shows up at the next subscription data update.
        switch.isEnabled = userStorage.hasToken() ||
                (delivery == DeliveryType.Push && type == NotificationSubscribeType.Articles)
        switch.setOnCheckedChangeListener { _, enabled ->
            if (delivery == DeliveryType.Email && enabled && !viewModel.hasEmail()) {
                // Reverts the switch through bindSwitch, whose listener removal keeps the revert
                // away from changeSetting, then opens the address dialog for this type. For
                // example, turning on e-mail replies with no address leaves the switch off and
                // sends nothing from here.
                bindSwitch(switch, false, delivery, type)
                viewModel.showEmailInputDialog(requireContext(), type)
            } else {
                viewModel.changeSetting(delivery, type, enabled)
            }
        }
    }
}
