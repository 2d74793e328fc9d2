/*
 * Decides when the splash screen may end and exposes that decision as readyState. onCreated reads
 * the first-launch flag and starts a remote config fetch. It then collects a combined flow of a
 * launch-dependent timeout, settings readiness, remote config and ads state, and sets readyFlow to
 * true once the condition holds. It also clears the stored first-launch flag and creates
 * notification channels.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import app.core.managers.RemoteConfigManager
import app.core.managers.ThemeManager
import app.storage2.AppStorage
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.SettingsInteractor
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.ManagerState
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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

    @Inject
    lateinit var pushManager: ThemeManager

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Read from storage in onCreated before finishFirstLaunch clears the stored flag, so the
     * timeout still sees the first-launch value.
     */
    private var isFirstLaunch = false

    /**
     * Emits false at once so combine can produce values before the delay ends, then emits true
     * when the timeout passes.
     */
    private val timeoutFlow = flow<Boolean> {
        emit(false)
        val timeoutValue = computeTimeoutMillis()
        delay(timeoutValue)
        emit(true)
    }

    private val readyFlow = MutableStateFlow(false)
    val readyState: StateFlow<Boolean>
        get() = readyFlow

    override fun onCreated() {
        isFirstLaunch = appSettings.isFirstOpen

        remoteConfigManager.fetchRemoteConfig()
        viewModelScope.launch {
            combine(
                timeoutFlow,
                settingsInteractor.settingsReadyFlow,
                remoteConfigManager.getConfigFlow(),
                adsManager.state,
                readyFlow
            ) { timeoutTriggered, settingsReady, remoteConfig, state, isPremium ->
                // Ready once the timeout has passed, or once settings, remote config and ads have settled
                val isReady = timeoutTriggered
                        || (settingsReady && remoteConfig && (state == ManagerState.INACTIVE || state == ManagerState.ACTIVE))
                // The fifth input is readyFlow itself, so after emitReady sets it to true every
                // later combination yields false.
                isReady && !isPremium
            }.collect { isReady ->
                if (isReady) {
                    emitReady()
                }
            }
        }

        finishFirstLaunch()
        initNotifications()
    }

    private fun finishFirstLaunch() {
        if (isFirstLaunch) {
            appSettings.isFirstOpen = false
            Analytics.UserBehaviour.trackFirstLaunch()
        }
    }

    /**
     * Example: a first launch gives 5000 ms, so the splash waits at most five seconds for the
     * other inputs; later launches give 3000 ms.
     */
    private fun computeTimeoutMillis(): Long {
        return if (isFirstLaunch) {
            5000
        } else {
            3000
        }
    }

    private fun emitReady() {
        readyFlow.value = true
    }

    private fun initNotifications() {

        NotificationHelper.createChannels(App.instance)

    }
}
