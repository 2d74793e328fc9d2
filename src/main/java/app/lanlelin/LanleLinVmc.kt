/*
 * Decides whether the quiz call-to-action is shown and records what the user does with it, as a
 * single app-wide instance. The CTA is visible only while the quiz is marked completed and the
 * session state emits true; clicking or dismissing stores the current time and refreshes the
 * session state.
 */
package app.lanlelin

import app.session.SessionState
import app.storage2.AppStorage
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Singleton
class LanleLinVmc @Inject constructor(private val appSettingsStorage: AppStorage, private var lanleLinManager: SessionState) {

    private val ctaVisibleFlow = MutableStateFlow<Boolean>(false)
    private val quizCompletedFlow = MutableStateFlow<Boolean>(false)
    private val ctaClickedFlow = MutableStateFlow<Boolean>(false)

    init {
        // Collects in the app scope for as long as that scope lives, so visibility follows every
        // later change of either input.
        App.appScope.launch(Dispatchers.Default) {
            quizCompletedFlow.combine(lanleLinManager.state) { quizCompleted, listShown ->
                quizCompleted && listShown
            }.collect { showCta ->
                ctaVisibleFlow.value = showCta
            }
        }
    }

    private fun recordDismissal() {
        appSettingsStorage.quizStorage.setLanleLinInteractionTime(System.currentTimeMillis())
        lanleLinManager.refresh()
    }

    fun onCtaClicked() {
        Analytics.CtaAnalytics.LanleLinAnalytics.trackQuizTryItClick()
        // Nothing here sets it back to false, so once clicked it stays true.
        ctaClickedFlow.value = true
        recordDismissal()
    }

    fun setQuizCompleted(completed: Boolean) {
        quizCompletedFlow.value = completed
    }

    fun dismissCta() {
        recordDismissal()
    }

    fun getCtaClickedFlow(): StateFlow<Boolean> {
        return ctaClickedFlow
    }

    fun getCtaVisibleFlow(): StateFlow<Boolean> {
        return ctaVisibleFlow
    }

    fun trackCtaView() {
        Analytics.CtaAnalytics.LanleLinAnalytics.trackQuizTryItShown()
    }
}
