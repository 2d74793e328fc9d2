/*
 * Builds the profile settings screen from a data-bound layout fed by the user storage and
 * SettingsViewModel, wires a dark-mode switch, and hides two diagnostic dialogs behind repeated
 * taps. The binding is stored in bindingHolder at the end of onCreateView, and every later access
 * goes through its nullable value, so calls made while no view is bound do nothing. Observers
 * registered in onActivityCreated push logout, subscription visibility and offer state into the
 * views. onResume attaches the switch listener and onPause removes it.
 */
package com.caldarel.android.ui.screens.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.injection.BaseFragment.ScreenInfo
import app.injection.BaseViewModelFragment
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.consent.ConsentManager
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import com.caldarel.android.utils.AndroidUtils
import com.google.firebase.messaging.FirebaseMessaging
import app.binding.DetailBinding
import app.extensions.bindWeak
import app.extensions.whenAdded
import app.core.FragmentScopedValue
import app.storage2.AppStorage
import app.storage2.UserStorage
import app.core.managers.ThemeManager
import profile.settings.SettingsViewModel
import javax.inject.Inject

class SettingsFragment : BaseViewModelFragment<SettingsViewModel>() {

    /**
     * Counts taps on the footer badge. Only the third tap shows the version dialog, and the count
     * is never reset, so later taps show nothing.
     */
    private var versionTapCount = 0
    /**
     * Same rule for taps on the subtitle, which fetch the messaging token instead.
     */
    private var tokenTapCount = 0

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var preferences2: AppStorage

    @Inject
    lateinit var mDarkModeManager: ThemeManager

    @Inject
    lateinit var consentManager: ConsentManager

    private lateinit var bindingHolder: FragmentScopedValue<out DetailBinding?>

    override val viewModelClass = SettingsViewModel::class.java

    private fun bindDarkModeSwitch() {
        // isChecked is set before the listener is attached, and after onPause the listener is null
        // at this point, so restoring the state does not fire tracking or setNightMode.
        bindingHolder.value?.toggle?.apply {
            isChecked = mDarkModeManager.isNightModeActive()
            setOnCheckedChangeListener { _, checked ->
                mDarkModeManager.clearNightModeOverride()
                if (checked) {
                    Analytics.UserBehaviour.trackDarkThemeSettingsOn()
                } else {
                    Analytics.UserBehaviour.trackDarkThemeSettingsOff()
                }
                mDarkModeManager.setNightMode(checked)
            }
        }
    }

    private fun unbindDarkModeSwitch() {
        bindingHolder.value?.toggle?.setOnCheckedChangeListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: DetailBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        // Controls bound to this flag are enabled only when a token is stored.
        binding.enabled = mUserStorage.hasToken()
        binding.checked = viewModel.loadingObservable
        binding.item = viewModel
        binding.label = getString(R.string.profile_settings_version, "3.48.0")
        // Hidden dialogs open on the third tap.
        binding.footerBadge.setOnClickListener {
            versionTapCount++
            if (versionTapCount == 3) {
                showAlertDialog(
                    titleRes = R.string.profile_settings_version_dialog_title,
                    message = "4b2694baf096bc2b0eb1a917b3c50ce4cdd073cb"
                )
            }
        }

        binding.subtitleView.setOnClickListener {
            tokenTapCount++
            if (tokenTapCount == 3) {
                // The token arrives asynchronously. On failure the dialog shows the exception text
                // instead of the token, and whenAdded wraps the dialog because the fragment may
                // have left by the time the task completes.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    whenAdded {
                        showAlertDialog(
                            titleRes = R.string.profile_settings_fcm_dialog_title,
                            message = if (it.isSuccessful) it.result else it.exception.toString()
                        )
                    }
                }
            }
        }

        with(binding.footerNote) {
            isGone = true
        }
        // Set after all setup that uses the local binding; the observers in onActivityCreated and
        // the switch binding in onResume read the view only through this holder.
        bindingHolder = bindWeak(binding)
        prepareToolbar(binding.toolbarComponent.toolbar, getString(R.string.title_screen_settings))

        return binding.root
    }

    /**
     * Shared by both hidden dialogs: the Copy button puts the same message on the clipboard and
     * then dismisses, and Close is a plain negative button.
     */
    private fun showAlertDialog(@StringRes titleRes: Int, message: String) {
        val ctx = requireContext()
        val rootAlertDialog = WLAlertDialog.Builder(ctx)
        rootAlertDialog.setTitle(titleRes)
        rootAlertDialog.setMessage(message)
        rootAlertDialog.setPositiveButton(R.string.alert_dialog_copy) { dialog ->
            AndroidUtils.copyToClipboard(message, true)
            dialog.dismiss()
        }
        rootAlertDialog.setNegativeButton(R.string.dialog_button_close)
        rootAlertDialog.build()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Consent is reset only when the event carries true; false emissions are ignored.
        viewModel.logoutEventLive.observe(viewLifecycleOwner) { listen ->
            if (listen) {
                consentManager.resetConsent(requireActivity())
            }
        }

        viewModel.subscriptionStateLive.observe(viewLifecycleOwner) { visible ->
            bindingHolder.value?.apply {
                priceView.isVisible = visible
            }
        }
        viewModel.subscriptionOffersLive.observe(viewLifecycleOwner) {
            bindingHolder.value?.apply {
                // it.first supplies the title text and it.second picks both the colour and whether
                // footerSubtitle is enabled; for example, (text, true) gives the good colour with
                // the subtitle enabled.
                footerTitle.setText(it.first)
                footerTitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (it.second) R.color.colorTextGood else R.color.colorTextAccent
                    )
                )
                footerSubtitle.isEnabled = it.second
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with bindDarkModeSwitch in onResume, so no listener stays attached while paused
        // and each resume attaches a fresh one.
        unbindDarkModeSwitch()
    }

    override fun onResume() {
        super.onResume()
        bindDarkModeSwitch()
    }

    override fun createScreenInfo(): ScreenInfo {
        return ScreenInfo(
            pushPopupAllowed = false
        )
    }

    override val isTopLevelScreen: Boolean
        get() = true

    override fun onPostResumeSetup() {
        Analytics.ScreenAnalytics.trackProfileSettingsScreen()
    }
}
