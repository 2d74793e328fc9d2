/*
 * Sends launch-time analytics once both the remote config flow and the session flow report true.
 * The object's init starts a collector on the main dispatcher in GlobalScope, so collection begins
 * on first access and lasts for the life of the process. The launch metrics go through scope's
 * run: sign-in token, display status, screen size, WebView client support and the stored consent
 * group. The night-mode and quiz reports run on every emission where both flows are true.
 */
package com.caldarel.android.core.managers.analytics

import app.media.RunOnce
import app.webview.WebViewFeatureSupport
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

object LaunchAnalyticsManager {
    private val flowSource = App.component.sessionManager
    private val remoteConfig = App.component.remoteConfigManager
    private val userStorage = App.component.userStorage
    private val featureFlags = App.component.themeManager
    private val consentManager = App.component.consentManager

    private val scope = RunOnce()

    init {
        GlobalScope.launch(Dispatchers.Main) {
            // combine waits until each flow has emitted once, then re-evaluates whenever either
            // emits, so a repeated true emission calls trackConsent again.
            combine(
                remoteConfig.getConfigFlow(),
                flowSource.getSessionFlow()
            ) { configInited, sessionInited -> configInited && sessionInited }
                .collect { initComplete ->
                    if (initComplete) {
                        scope.run {
                            trackLaunch()
                        }

                        trackConsent()
                    }
                }
        }
    }

    private fun trackLaunch() {
        if (userStorage.hasToken()) {
            Analytics.UserBehaviour.trackSigninToken()
        }

        Analytics.ContentInteraction.trackDisplayStatus()

        trackAdvertising()
        trackWebViewClient()

        // Logs the purpose group that ConsentStorage currently derives; nothing is sent when that
        // group is Unknown, since it has no label.
        syncConsent()
    }

    private fun trackAdvertising() {
        Analytics.TechAnalytics.trackScreenDpi()
        Analytics.TechAnalytics.trackScreenWidthGroup()
        Analytics.TechAnalytics.trackScreenWidthExact()
    }

    private fun trackWebViewClient() {
        val webViewClientSupported = WebViewFeatureSupport.isFeatureSupported("GET_WEB_VIEW_CLIENT")
        Analytics.TechAnalytics.trackWebViewClientSupported(webViewClientSupported)
    }

    private fun syncConsent() {
        consentManager.logCurrentPurposeGroup()
    }

    private fun trackConsent() {
        trackConsentStatus()
        reportDefaults()
    }

    private fun trackConsentStatus() {
        if (featureFlags.isNightModeActive()) {
            Analytics.UserBehaviour.trackDarkThemeOn()
        } else {
            Analytics.UserBehaviour.trackDarkThemeOff()
        }
    }

    private fun reportDefaults() {
        Analytics.UserBehaviour.QuizTestAnalytics.trackQuizzesTest()
    }
}
