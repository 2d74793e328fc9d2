/*
 * Decides when the splash screen may move on. onCreated launches a coroutine that combines a
 * five-second timeout, settings, remote config and ads readiness, and the view model's own ready
 * flag. When either the timeout has passed or all three sources report loaded, and the flag is
 * still false, it updates dark mode availability and sets readyState to true. Because readyState
 * feeds back into combine, later combinations in which the flag is already true yield false.
 * First-launch tracking runs right after the coroutine is launched and does not wait for it.
 */
package com.caldarel.android.ui.screens.splash

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import app.storage2.AppStorage
import com.caldarel.android.core.interceptor.SettingsInteractor
import com.caldarel.android.core.managers.DarkModeManager
import com.caldarel.android.core.managers.RemoteConfigManager
import com.caldarel.android.core.managers.ads.AdsManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var appSettings: AppStorage

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject lateinit var darkModeManager: DarkModeManager

    @Inject lateinit var settingsInteractor: SettingsInteractor

    /**
     * combine waits for every source to emit once, so false is sent at once so that it does not
     * hold combine back. True follows after 5000 ms.
     */
    private val timeoutFlow: Flow<Boolean> = flow {
        emit(false)
        delay(5 * 1000)
        emit(true)
    }

    private val readyStateMutable = MutableStateFlow(false)
    val readyState: StateFlow<Boolean>
        get() = readyStateMutable

    override fun onCreated() {
        viewModelScope.launch {
            // The ads source is LiveData, turned into a flow with asFlow.
            combine(
                timeoutFlow,
                settingsInteractor.getReady(),
                remoteConfigManager.getConfigLoaded(),
                adsManager.getAdsLoaded().asFlow(),
                readyState
            ) { timeoutFlow, settingsReady, remoteCfgLoaded, ads, readyStateMutable ->
                // Ready after the timeout or once everything is loaded, but only if not signalled yet
                if ((timeoutFlow || (settingsReady && remoteCfgLoaded && ads)) && !readyStateMutable) {
                    true
                } else {
                    false
                }
            }.collect { ready ->
                if (ready) {
                    // For example, at five seconds with ads still false and the flag false, the
                    // timeout alone makes ready true.
                    applyDarkModeAndSignalReady()
                }
            }
        }

        handleFirstLaunch()
    }

    private fun handleFirstLaunch() {
        if (appSettings.isFirstLaunch()) {
            // The flag is cleared before tracking, so the event is recorded on the first launch
            // only.
            appSettings.setFirstLaunch(false)
            Analytics.UserBehavior.trackFirstLaunch()
        }
    }

    private fun applyDarkModeAndSignalReady() {
        // Runs before the flag changes, so observers of readyState see dark mode availability
        // already updated.
        darkModeManager.updateDarkModeAvailability()
        readyStateMutable.value = true
    }

}
