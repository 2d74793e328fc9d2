/*
 * Declares a Dagger component for the app. By extending AndroidInjector<App>, an implementation of
 * it can inject App. The inject overloads fill @Inject fields of objects that Dagger does not
 * construct itself, such as custom views, a view holder, adapters, analytics trackers, a messaging
 * service, a job, a fragment and an activity. The provision getters hand out storage, session,
 * database, ads, consent, theme and remote-config objects to code that reads them directly.
 */
package app.di

import app.analytics.AmplitudeTracker
import app.analytics.GoogleAnalyticsTracker
import app.article.blocks2.ArticleLinkWebViewClient
import app.core.managers.RemoteConfigManager
import com.caldarel.android.core.managers.SessionManager
import app.core.managers.ThemeManager
import app.home.HomePagerAdapter
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.authorization.VkAuthorizeFragment
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.consent.ConsentManager
import com.caldarel.android.notification.AppFirebaseMessagingService
import com.caldarel.android.ui.screens.article_details.ArticleCssProvider
import com.caldarel.android.ui.screens.feed.FeedPageBuilder
import com.caldarel.android.ui.screens.host_selector.BaseUrlSelectorActivity
import com.caldarel.android.ui.screens.notifications.NotificationsAdapter
import com.caldarel.android.ui.widget.ArticleBlockWebView
import com.caldarel.android.ui.widget.MessageInputView
import com.caldarel.android.ui.widget.ProfileLikeView
import com.caldarel.android.ui.widget.article.SocialBarView
import com.caldarel.android.ui.widget.bottombar.BottomBarView
import com.caldarel.android.ui.widget.bottombar.UserItemView
import com.caldarel.android.ui.widget.cta.DarkThemeFeedView
import com.caldarel.android.ui.widget.cta.EmailSubscribeView
import com.caldarel.android.ui.widget.cta.RateUsView
import com.caldarel.android.utils.jobs.NotificationCountJob
import dagger.android.AndroidInjector

interface AppComponent2 : AndroidInjector<App> {

    /**
     * This is redeclared from AndroidInjector so that App sits alongside the other
     * members-injection methods.
     */
    override fun inject(app: App)

    val userStorage: UserStorage

    /**
     * The system creates the messaging service, so its fields are only filled when it calls this
     * method on itself.
     */
    fun inject(messagingService: AppFirebaseMessagingService)

    val sessionManager: SessionManager

    /**
     * Dagger injects only the fields of the declared parameter type, so a subclass passed here
     * gets no injection for fields it adds.
     */
    fun inject(view: UserItemView)

    fun inject(client: ArticleLinkWebViewClient)

    fun inject(adapter: HomePagerAdapter)

    fun inject(fragment: VkAuthorizeFragment)

    /**
     * A view holder is built by its adapter and not by Dagger, so it must request injection
     * explicitly.
     */
    fun inject(holder: NotificationsAdapter.NotificationViewHolder)

    val articleCssProvider: ArticleCssProvider

    /**
     * The fully qualified type stands where an import would otherwise be.
     */
    val appDataBase: com.caldarel.android.core.data.AppDataBase

    fun inject(view: ProfileLikeView)

    /**
     * The job instance is created outside the graph, so it pulls its dependencies through this
     * call.
     */
    fun inject(job: NotificationCountJob)

    fun inject(view: BottomBarView)

    fun inject(view: SocialBarView)

    fun inject(view: EmailSubscribeView)

    fun inject(builder: FeedPageBuilder)

    fun inject(view: DarkThemeFeedView)

    fun inject(tracker: GoogleAnalyticsTracker)

    fun inject(view: ArticleBlockWebView)

    fun inject(tracker: AmplitudeTracker)

    fun inject(view: RateUsView)

    /**
     * These getters expose managers to callers that cannot take constructor or field injection.
     */
    val adsManager: AdsManager

    val consentManager: ConsentManager

    val themeManager: ThemeManager

    val remoteConfigManager: RemoteConfigManager

    fun inject(view: MessageInputView)

    fun inject(activity: BaseUrlSelectorActivity)

}
