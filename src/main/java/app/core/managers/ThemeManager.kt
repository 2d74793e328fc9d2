/*
 * Decides whether the app runs in night mode, applies that through AppCompatDelegate, and limits
 * how often a dark-theme prompt is offered. A stored flag chooses between the app's own dark or
 * light choice and the system uiMode. Construction drops the app choice when it matches the system
 * and registers a session listener. shouldShowPrompt combines the stored counter and timestamp, a
 * remote delay and the in-memory promptShown flag, which markPromptShown updates.
 */
package app.core.managers

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.storage2.AppStorage
import app.storage2.DarkThemeStorage
import app.ui.events.EnabledState
import com.caldarel.android.App
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import com.caldarel.android.core.managers.SessionManager

/**
 * Singleton; promptShown lives only in memory, so it resets on process restart as well as on
 * the start of a session.
 */
@Singleton
class ThemeManager @Inject constructor(
    private val appSettingsStorage: AppStorage,
    private val sessionManager: SessionManager,
    private val remoteConfigManager: RemoteConfigManager
) {

    private val themeSettings: DarkThemeStorage = appSettingsStorage.darkThemeStorage

    /**
     * Declared above init so it is already assigned when init registers it; below init it would
     * still be null at that point.
     */
    private val sessionListener = object : SessionManager.SessionListener {
        override fun onSessionStarted() {
            promptShown = false
        }
    }

    private var promptShown: Boolean = false

    /**
     * Example: app mode on with dark chosen while the system is in night mode gives true == true,
     * so the app stops overriding and follows the system; app mode on with light under a night
     * system is left as it is.
     */
    private fun resetIfSystemMatches() {
        if (isManualNightModeEnabled() == isSystemInNightMode()) {
            appSettingsStorage.darkThemeStorage.isUseAppThemeMode = false
        }
    }

    init {
        resetIfSystemMatches()
        sessionManager.addListener(sessionListener)
    }

    /**
     * Records the prompt at most once per session; the session listener clears promptShown when a
     * session starts.
     */
    fun markPromptShown() {
        if (promptShown) return
        promptShown = true
        themeSettings.darkThemeCtaTime = System.currentTimeMillis()
        themeSettings.incrementDarkThemeCtaCounter()
    }

    // Keeps the dark theme prompt from being shown again
    fun clearNightModeOverride() {
        themeSettings.darkThemeCtaCounter = Int.MAX_VALUE
    }

    private fun isManualNightModeEnabled(): Boolean {
        return themeSettings.isUseAppThemeMode && themeSettings.isDarkMode
    }

    fun isNightModeActive(): Boolean {
        return if (themeSettings.isUseAppThemeMode) {
            isManualNightModeEnabled()
        } else {
            isSystemInNightMode()
        }
    }

    fun shouldShowPrompt(): Boolean {
        // Example: with a remote delay of 30, the last prompt must be more than 1,800,000 ms old;
        // only counter values below 2 pass.
        return themeSettings.darkThemeCtaCounter < 2
                && !isNightModeActive()
                && (System.currentTimeMillis() - themeSettings.darkThemeCtaTime) > (remoteConfigManager.darkThemeCtaDelay * 60 * 1000)
                && !promptShown
    }

    private fun isSystemInNightMode(): Boolean {
        val currentNightMode = App.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    fun setNightMode(night: Boolean) {
        themeSettings.isUseAppThemeMode = true
        themeSettings.isDarkMode = night
        applyNightMode()
    }

    fun applyNightMode() {
        val prevNightMode = AppCompatDelegate.getDefaultNightMode()
        val nightMode = isNightModeActive()
        // The mode is fixed to YES or NO rather than following the system, so a later system
        // switch shows only after this runs again.
        AppCompatDelegate.setDefaultNightMode(if (nightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        if (nightMode) clearNightModeOverride()

        // The event is posted only on a real change from an explicit earlier mode: the first call,
        // while the prior mode is still UNSPECIFIED, posts nothing, and NO to YES posts
        // EnabledState(true).
        if ((prevNightMode != AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) &&
            (prevNightMode != AppCompatDelegate.getDefaultNightMode())
        ) {
            EventBus.getDefault().post(EnabledState(nightMode))
        }
    }
}
