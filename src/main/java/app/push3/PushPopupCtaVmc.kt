package app.push3

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.data.storage.PushPopupStorage
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.ui.common.vmc.push_cta.BaseArticleNotificationCTAVMC
import app.core.managers.AppStateProvider
import app.push.ArticlePushManager
import app.storage2.AppStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Drives the push permission popup on top of BaseArticleNotificationCTAVMC, watching the push
 * manager's popupVisible flow as its setting. Its hooks send analytics: a setting that turns on or
 * off tracks the OS permission as denied or granted. Showing, preparing, a pending action and an
 * error each track their own popup event. Releasing resources stores a POPUP_CLOSED event with the
 * current time in the popup storage, then asks the manager to check popup states again. Closing
 * instead resets the stored popup state.
 */
class PushPopupCtaVmc @Inject constructor(
    userInteractor: UserInteractor,
    appStateProvider: AppStateProvider,
    private val appSettingsStorage: AppStorage,
    private val articlePushManager3: ArticlePushManager
) : BaseArticleNotificationCTAVMC(userInteractor, articlePushManager3, appStateProvider) {

    override fun observeSettings(): StateFlow<Boolean> {
        return articlePushManager3.popupVisible
    }

    override fun onSettingEnabled() {
        Analytics.Push.trackOsPermissionDenied()
    }

    override fun onSettingDisabled() {
        Analytics.Push.trackOsPermissionGranted()
    }

    override fun onEnabled() {
        Analytics.CtaAnalytics.trackPushesUnauthorisedShown()
    }

    override fun onPrepare() {
        Analytics.CtaAnalytics.trackPushesUnauthorisedClick()
    }

    override fun onPendingAction() {
        Analytics.CtaAnalytics.trackPushesUnauthorisedClose()
    }

    override fun onErrorShown() {
        Analytics.CtaAnalytics.trackPushesUnauthorisedError()
    }

    override fun releaseResources() {
        val pushPopupStorage = appSettingsStorage.pushPopupStorage
        pushPopupStorage.setLastEvent(PushPopupStorage.Event.POPUP_CLOSED)
        pushPopupStorage.setLastShownTime(System.currentTimeMillis())

        articlePushManager3.forceCheckPopupStates()
    }

    override fun onClosing() {
        appSettingsStorage.pushPopupStorage.resetPopupState()
    }
}
