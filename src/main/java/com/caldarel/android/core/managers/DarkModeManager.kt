/*
 * Decides between the dark and light theme and whether dark-mode call-to-action prompts should
 * appear. Availability comes from the remote-config CTA strategy and is cached. The effective
 * theme is the user's stored choice when one exists, or otherwise the system night mode, and it is
 * dark only while dark mode is available. Callers set per-session CTA flags, and a SessionManager
 * listener clears them at each new session.
 */
package com.caldarel.android.core.managers

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import app.storage2.AppStorage
import com.caldarel.android.ui.common.events.DarkModeChanged
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class DarkModeManager @Inject constructor(
        private val settingsStorage: AppStorage,
        private val remoteConfigManager: RemoteConfigManager,
        sessionManager: SessionManager
) {
    private var darkModeAvailable: Boolean = false

    private var feedCtaShown = false

    private var feedCtaEligible = false

    private var articleCtaShown = false

    private var articleCtaEligible = false

    /**
     * The strategy is read only when this is called, so the cached flag keeps its value until the
     * next call. Remote value 0 (control group) and any unmapped value (default) both leave dark
     * mode unavailable.
     */
    fun updateDarkModeAvailability() {
        val strategy = remoteConfigManager.darkModeCtaStrategy
        darkModeAvailable = (strategy != DarkModeCTAStrategy.DARK_MODE_DEFAULT) &&
                (strategy != DarkModeCTAStrategy.DARK_MODE_CONTROL_GROUP)
    }

    private val sessionListener = object : SessionManager.SessionListener {
        override fun onSessionStarted() {
            feedCtaShown = false
            articleCtaShown = false
            articleCtaEligible = false
            feedCtaEligible = false
        }
    }

    /**
     * sessionListener is declared above this block, so its initializer has already run when it is
     * registered here. Moving this block above that property would pass an uninitialized value.
     */
    init {
        updateDarkModeAvailability()
        sessionManager.addListener(sessionListener)
        syncDarkModeSetting()
    }

    private val isSystemDarkMode: Boolean
        get() {
            val context: Context = App.getContext()
            val currentNightMode: Int = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return currentNightMode == Configuration.UI_MODE_NIGHT_YES
        }

    /**
     * Clears the override flag when the stored choice already matches the system, for example when
     * the user chose dark and the system is dark, or when there is no user choice and the system
     * is light.
     */
    private fun syncDarkModeSetting() {
        if (isAutoThemeSelected() == isSystemDarkMode) {
            settingsStorage.setThemeOverridesSystem(false)
        }
    }

    /**
     * Handles only themes applied by the system. It logs the automatic-dark event once per dark
     * period, and resets the applied flag once the system is light again, so the next switch to
     * dark logs again.
     */
    private fun applyAutoDarkMode() {
        if (settingsStorage.isThemeSetByUser()) {
            return
        }
        val darkModeEnabled = isDarkModeEnabled
        if (darkModeEnabled && isSystemDarkMode && !settingsStorage.isAutoDarkModeApplied()) {
            Analytics.UserBehavior.logDarkTheme(Analytics.UserBehavior.DarkThemeLabel.ENABLED_AUTO_OS)
            settingsStorage.setAutoDarkModeApplied(true)
        }
        if (!darkModeEnabled && !isSystemDarkMode) {
            settingsStorage.setAutoDarkModeApplied(false)
        }
    }

    fun setArticleCtaShown(shown: Boolean) {
        this.articleCtaShown = shown
    }

    fun setArticleCtaEligible(eligible: Boolean) {
        this.articleCtaEligible = eligible
    }


    fun setFeedCtaShown(shown: Boolean) {
        feedCtaShown = shown
    }

    fun setFeedCtaEligible(eligible: Boolean) {
        this.feedCtaEligible = eligible
    }


    private fun isAutoThemeSelected(): Boolean =
        settingsStorage.isThemeSetByUser() && settingsStorage.isUserDarkModeEnabled()

    fun isFeedCtaShown(): Boolean = feedCtaShown

    fun isArticleCtaEligible(): Boolean = articleCtaEligible

    fun isFeedCtaEligible(): Boolean = feedCtaEligible

    val isDarkModeAvailable get() = darkModeAvailable

    /**
     * With no stored user choice this follows the system, but it is still false when dark mode is
     * unavailable: a dark system in the control group gives a light app.
     */
    val isDarkModeEnabled get() =
        this.isDarkModeAvailable && when {
            settingsStorage.isThemeSetByUser() -> isAutoThemeSelected()
            else -> isSystemDarkMode
        }

    /**
     * Storage is written before applyTheme because isDarkModeEnabled reads it. Turning dark mode
     * off also marks both CTAs as shown, which keeps the light-mode CTA checks false until a new
     * session clears them.
     */
    fun setDarkModeEnabled(enabled: Boolean) {
        if(!enabled) {
            settingsStorage.setDarkModePromptEnabled(false)
            feedCtaShown = true
            articleCtaShown = true
        }
        settingsStorage.setThemeSetByUser(true)
        settingsStorage.setThemeOverridesSystem(true)
        settingsStorage.setUserDarkModeEnabled(enabled)
        applyTheme()
    }

    /**
     * Each CTA check needs an unfinished CTA flow, availability and a matching strategy. The feed
     * checks and the in-light check also need dark mode off and that CTA not yet shown this
     * session.
     */
    fun isFeedCtaV1Needed(): Boolean {
        return !settingsStorage.isDarkModeCtaCompleted() && darkModeAvailable &&
                remoteConfigManager.darkModeCtaStrategy == DarkModeCTAStrategy.DARK_MODE_ON_AB_FEED_V1 &&
                !isDarkModeEnabled && !feedCtaShown
    }


    /**
     * Unlike the other checks, this one needs dark mode on, a caller-set eligible flag and a
     * prompt that was not dismissed.
     */
    fun isArticleDarkModeCtaNeeded(): Boolean {
        return !settingsStorage.isDarkModeCtaCompleted() && darkModeAvailable &&
                remoteConfigManager.darkModeCtaStrategy == DarkModeCTAStrategy.DARK_MODE_ON_AB_ARTICLE_V1 && isDarkModeEnabled && !settingsStorage.isArticleDarkModeCtaDismissed() && articleCtaEligible
    }

    fun isArticleCtaNeededInLight(): Boolean {
        return !settingsStorage.isDarkModeCtaCompleted() && darkModeAvailable &&
                remoteConfigManager.darkModeCtaStrategy == DarkModeCTAStrategy.DARK_MODE_ON_AB_ARTICLE_V1 && !isDarkModeEnabled && !articleCtaShown
    }

    fun isFeedCtaV3Needed(): Boolean {
        return !settingsStorage.isDarkModeCtaCompleted() && darkModeAvailable &&
                remoteConfigManager.darkModeCtaStrategy == DarkModeCTAStrategy.DARK_MODE_ON_AB_FEED_V3 &&
                !isDarkModeEnabled && !feedCtaShown
    }

    /**
     * No event is posted when the previous default was MODE_NIGHT_UNSPECIFIED, so the first
     * application after nothing was set stays silent. The event carries the new dark state.
     */
    fun applyTheme() {
        val previousTheme = AppCompatDelegate.getDefaultNightMode()
        val currentTheme = isDarkModeEnabled
        AppCompatDelegate.setDefaultNightMode(
            if (currentTheme) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        applyAutoDarkMode()

        // If the default night mode has changed, then we need to post a DarkModeChanged event
        if (previousTheme != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED && previousTheme != AppCompatDelegate.getDefaultNightMode()) {
            EventBus.getDefault().post(DarkModeChanged(currentTheme))
        }
    }
}
