/*
 * Holds one app-wide quiz-activity flag, exposed read-only as a StateFlow and computed at
 * construction; later changes show only when refresh is called again.
 */
package app.session

import app.storage2.AppStorage
import com.caldarel.android.App
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SessionState @Inject constructor(private val appSettingsStorage: AppStorage) {
    private val activeFlow = MutableStateFlow(false)
    val state: StateFlow<Boolean> get() = activeFlow
    init {
        refresh()
    }

    // Active only when the remote test is on and the CTA delay since the last session has passed.
    fun refresh() {
        val remote = App.component.remoteConfigManager
        val active = remote.getQuizzesTestType().isActive()
        // The remote delay is in minutes, converted to milliseconds: 5 gives 300000.
        val ctaDelay = remote.quizzesCtaDelay * 60L * 1000L
        val lastSession = appSettingsStorage.quizStorage.getLanleLinInteractionTime()
        // 0 means no stored interaction, so no cooldown; with a 5-minute delay and the last
        // interaction 2 minutes ago, cooldown holds and state becomes false.
        val cooldownActive = lastSession != 0L && System.currentTimeMillis() - lastSession <= ctaDelay
        activeFlow.value = active && !cooldownActive
    }
}
