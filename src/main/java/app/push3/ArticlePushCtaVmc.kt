package app.push3

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.ui.common.vmc.push_cta.BaseArticleNotificationCTAVMC
import app.core.managers.AppStateProvider
import app.push.ArticlePushManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

/**
 * Sets the article push call-to-action for the feed on top of BaseArticleNotificationCTAVMC,
 * watching the push manager's pushBlocked flow as its setting. When that setting turns on, it
 * tracks a denied OS permission. When it turns off, it tracks the feed CTA being hidden and the
 * permission granted. Showing and preparing track the feed notifications shown and click events.
 * The pending, closing, error and release hooks do nothing.
 */
@Singleton
class ArticlePushCtaVmc @Inject constructor(
    userInteractor: UserInteractor,
    appStateProvider: AppStateProvider,
    private val articlePushManager2: ArticlePushManager,
) : BaseArticleNotificationCTAVMC(userInteractor, articlePushManager2, appStateProvider) {

    override fun observeSettings(): StateFlow<Boolean> {
        return articlePushManager2.pushBlocked
    }

    override fun onSettingEnabled() {
        Analytics.Push.trackOsPermissionDenied()
    }

    override fun onSettingDisabled() {
        Analytics.Push.trackCtaFeedHid()
        Analytics.Push.trackOsPermissionGranted()
    }

    override fun onEnabled() {
        Analytics.CtaAnalytics.trackFeedNotificationsShown()
    }

    override fun onPrepare() {
        Analytics.CtaAnalytics.trackFeedNotificationsClick()
    }

    override fun onPendingAction() {}

    override fun onClosing() {}

    override fun onErrorShown() {}

    override fun releaseResources() {}
}
