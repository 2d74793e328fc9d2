/*
 * Shows the privacy policy in a WebView and links its in-page controls back to the app. loadPage
 * requests the URL from the view model and shows a progress state. The WebViewClient sends mail,
 * phone, cookie, partner and outside web links away from the WebView. After each page load it
 * rewires the page's change-consent button to a JavaScript bridge that calls the view model. The
 * view model's reset event then asks ConsentManager to reset consent. onCreateView must run before
 * onViewCreated, because the latter reads the binding with a non-null assertion.
 */
package com.caldarel.android.ui.screens.profile.privacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.core.FragmentScopedValue
import app.core.managers.RemoteConfigManager
import app.core.managers.ThemeManager
import app.binding.StatesBindingBase
import app.injection.BaseViewModelFragment
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.consent.ConsentManager
import javax.inject.Inject
import privacy.ProfilePrivacyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfilePrivacyFragment : BaseViewModelFragment<ProfilePrivacyViewModel>() {

	@Inject
	lateinit var remoteConfigManager: RemoteConfigManager

	@Inject
	lateinit var consentManager: ConsentManager

	@Inject
	lateinit var adsManager: AdsManager

	@Inject
	lateinit var themeManager: ThemeManager

	/**
	 * Cleared by each loadPage and set by onReceivedError during the load. onPageFinished reads it
	 * to choose between the error state and the loaded page.
	 */
	private var loadFailed = false

	private val changeConsentTag = "change-consent"

	private val privacyPageAsset = "file:///android_asset/pp.html"
	private val nightStylesFile = "night_styles.css"
	private val dayStylesFile = "day_styles.css"

	private lateinit var bindingHolder: FragmentScopedValue<StatesBindingBase>
	/**
	 * Clearing the flag first means a retry after a failed load does not show the old error again.
	 */
	private fun loadPage() {
		loadFailed = false
		bindingHolder.value?.statesView?.showProgress()
		bindingHolder.value?.webView?.loadUrl(viewModel.privacyUrl())
	}

	override val viewModelClass: Class<ProfilePrivacyViewModel> = ProfilePrivacyViewModel::class.java

	private fun onResetConsentRequested(shouldReset: Boolean) {
		if(shouldReset)
			consentManager.resetConsent(requireActivity())
	}

	/**
	 * When the load did not fail, this calls hideContent on the states view and removes any touch
	 * listener from the WebView.
	 */
	private fun updateErrorState() {
		bindingHolder.value?.run {
			if (loadFailed)
				statesView.showError()
			else {
				statesView.hideContent()
				webView.setOnTouchListener(null)
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = DataBindingUtil.inflate<StatesBindingBase>(
				inflater, R.layout.fragment_profile_privacy, container, false).apply {
					// The states view's retry action reloads the page from scratch.
					statesView.setRepeatClickListener { loadPage() }
				}
		// onViewCreated dereferences this holder with !!, so it has to be assigned here first.
		bindingHolder = FragmentScopedValue(this, binding)
		prepareToolbar(binding.toolbarComponent.toolbar, getString(R.string.login_button_privacy_title))
		return binding.root
	}

	override fun onDestroyView() {
		// The WebView is destroyed before super.onDestroyView, while the binding can still be
		// read.
		bindingHolder.value?.webView?.destroy()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(bindingHolder.value!!.webView) {
			settings.javaScriptEnabled = true
			settings.javaScriptCanOpenWindowsAutomatically = true
			webViewClient = object : WebViewClient() {

				@Suppress("OverridingDeprecatedMember")
				override fun shouldOverrideUrlLoading(view: WebView, url: String) = handleUrl(url)

				private fun handleUrl(url: String): Boolean {
					return when {
						// Branches match with contains, so order matters. Mail, phone and file
						// links are handled before the generic http check. Returning true stops
						// the WebView from loading the URL even when no activity can take the
						// intent.
						url.contains("mailto:") -> {
							try { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url))) } catch (e: ActivityNotFoundException) {}
							true
						}
						url.contains("tel:") -> {
							try { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url))) } catch (e: ActivityNotFoundException) {}
							true
						}
						url.contains("file:///cookies") -> {
							Navigator.openCookiePolicy()
							true
						}
						url.contains("file:///partners") -> {
							Navigator.openPartners()
							true
						}

						// Any URL containing http is opened by Navigator unless it ends with the
						// privacy URL. For example, a link equal to privacyUrl() falls to else and
						// loads in place.
						url.contains("http") && !url.endsWith(viewModel.privacyUrl()) -> {
							Navigator.openLink(url, false)
							true
						}
						else -> false
					}
				}

				override fun onPageFinished(view: WebView, url: String) {
					// Route the page's change-consent button to the "listener" JavaScript interface
					bindingHolder.value?.webView?.loadUrl("javascript:(function() {" +
							"var button = document.getElementsByClassName('js-change-consent')[0];" +
							"if(button) {button.setAttribute('onclick','listener.performClick()');}" +
							"})()")
					// onPageFinished also fires after a failed load, so loadFailed decides which
					// state to show.
					updateErrorState()
					super.onPageFinished(view, url)
				}

				override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
					super.onReceivedError(view, request, error)
					// A null request counts as main-frame. Failures of subresources such as images
					// do not mark the page as failed.
					if (request?.isForMainFrame != false)
						loadFailed = true
				}
			}
			// The name "listener" must match the onclick that onPageFinished injects. Bridge
			// methods run off the main thread, so onClickChange switches to Main.
			addJavascriptInterface(object {
				@JavascriptInterface
				fun performClick() {
					onClickChange()
				}
			}, "listener")

		}
		// A reset event with true resets consent in the hosting activity. An event with false does
		// nothing.
		viewModel.resetConsentEvent.observe(viewLifecycleOwner, Observer(::onResetConsentRequested))
		loadPage()
	}

	/**
	 * Runs onChangeConsent on the main dispatcher, tied to the fragment's lifecycle.
	 */
	private fun onClickChange() {

		lifecycleScope.launch(Dispatchers.Main) {
			viewModel.onChangeConsent()
		}

	}

}
