/*
 * Derives the article push notification state from the system notification permission and the
 * user's article push subscription, then uses it to update the push popup's stored state and
 * visibility. Four collectors started at construction form the pipeline. When the token state is
 * settled and the app is active and connected, the permission goes into launchSignal and the
 * subscription is fetched. Subscription values from that fetch or from UserInteractor events go
 * into subscriptionSignal. The two signals are combined into pushState, and each new state other
 * than UNKNOW is applied to analytics, popup storage, popupVisible and pushBlocked in a fixed
 * order.
 */
package app.push

import app.core.managers.AppStateProvider
import app.core.managers.RemoteConfigManager
import app.storage2.AppStorage
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.data.storage.PushPopupStorage.Event
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.managers.push.ArticlePushState
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.caldarel.android.core.model.UserSettingsSubscription
import com.caldarel.android.notification.FirebaseTokenManager
import com.caldarel.android.utils.network.NetworkStatus
import app.media.NotificationPermissions
import app.media.RunOnce
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Manager of article push notifications
 *
 * @param appSettingsStorage Provides the push popup storage
 * @param remoteConfigManager Provides the push popup config
 */
@Singleton
class ArticlePushManager @Inject constructor(
    appSettingsStorage: AppStorage,
    remoteConfigManager: RemoteConfigManager,
    private val appStateProvider: AppStateProvider,
    private val networkStatusService: NetworkStatus,
    private val userInteractor: UserInteractor,
    private var firebaseTokenManager: FirebaseTokenManager,
) {

    /**
     * Launch and subscription signals.
     */
    private val launchSignal = MutableSharedFlow<Boolean>(1)

    /**
     * Replay of one keeps the latest value for a collector that subscribes after tryEmit.
     */
    private val subscriptionSignal = MutableSharedFlow<Boolean>(1)

    private val launchActions = RunOnce()

    private val pushAnalyticsHandler = RunOnce()

    /**
     * Last state of Push Popup.
     */
    private val popupStorage = appSettingsStorage.pushPopupStorage

    /**
     * Remote config value.
     */
    private val remoteConfig = remoteConfigManager.ctaPushConfig

    /**
     * Represents state of article push notifications.
     */
    private val mutablePushState = MutableStateFlow(ArticlePushState.UNKNOW)
    val pushState: StateFlow<ArticlePushState> = mutablePushState

    /**
     * Represents state of Push Popup
     */
    private val mutablePopupVisible = MutableStateFlow(false)
    val popupVisible: StateFlow<Boolean> = mutablePopupVisible

    /**
     * Represents whether article push notifications are not active.
     */
    private val mutablePushBlocked = MutableStateFlow(false)
    val pushBlocked: StateFlow<Boolean> = mutablePushBlocked


    /**
     * Each collect below never returns, so each runs in its own child coroutine; run in sequence,
     * the first would block the others.
     */
    init {
        GlobalScope.launch(Dispatchers.Default) {
            launch { setupStatesTransformFlow() }
            launch { setupLaunchFlow() }
            launch { setupSubscribeFlow() }
            launch { setupPushStateChangeFlow() }
        }
    }

    private suspend fun setupLaunchFlow() {
        // combine waits until all three sources have emitted once, and Progress token states are
        // dropped before that.
        combine(
            firebaseTokenManager.state.filter { it != FirebaseTokenManager.State.Progress },
            appStateProvider.observeActive(),
            networkStatusService.connectedFlow
        ) { state, isActive, isConnected ->
            Pair(state == FirebaseTokenManager.State.Success, isActive && isConnected)
        }
            .collect { (isSuccess, isActiveAndConnected) ->
                if (isActiveAndConnected) {
                    // Nothing happens while the app is inactive or offline, so a later reconnect
                    // or return to the foreground re-runs this branch.
                    if (isSuccess) {
                        requestLaunch()
                        launchActions.run { subscribeUserSettings() }
                    } else {
                        // UNKNOW is not ACTIVE, so reportPushState sends it as an inactive status.
                        reportPushState(ArticlePushState.UNKNOW)
                    }
                }
            }
    }

    private suspend fun setupPushStateChangeFlow() {
        // StateFlow skips values equal to the current one, so applyPushState runs only when the
        // state actually changes; the initial UNKNOW is skipped by the check below.
        mutablePushState.collect { state ->
            if (state != ArticlePushState.UNKNOW) {
                applyPushState(state)
            }
        }
    }

    private suspend fun setupStatesTransformFlow() {
        // pushState stays UNKNOW until both launch and subscription signals have emitted at least
        // once; after that, either one changing recomputes it.
        launchSignal
            .combine(subscriptionSignal, ::transformStatesToPushState)
            .collect {
                mutablePushState.value = it
            }
    }

    private suspend fun setupSubscribeFlow() {
        // Only article subscriptions for the Push delivery type count; other channels and topics
        // are ignored.
        UserInteractor.events
            .filter {
                it.deliveryType == DeliveryType.Push &&
                        it.subscribeType == NotificationSubscribeType.Articles
            }
            .map { it.isSubscribed }
            .collect {
                setSubscribed(it)
            }
    }

    /**
     * Both-false is tested first so it is not swallowed by the single-flag cases; for example,
     * isAllowed=false and isSubscribed=true gives BLOCKED.
     */
    private fun transformStatesToPushState(isAllowed: Boolean, isSubscribed: Boolean): ArticlePushState =
        when {
            !isAllowed && !isSubscribed -> ArticlePushState.BLOCKED_UNSUBSCRIBE
            !isAllowed -> ArticlePushState.BLOCKED
            !isSubscribed -> ArticlePushState.UNSUBSCRIBE
            else -> ArticlePushState.ACTIVE
        }

    private fun persistPushEnabled(state: ArticlePushState) {
        // The flag is written only while it is false, so once set true by an ACTIVE state this
        // method never changes it again.
        if (!popupStorage.isPopupEnabled()) {
            popupStorage.setPopupEnabled(state == ArticlePushState.ACTIVE)
        }
    }

    private fun updatePopupStorage(state: ArticlePushState) {
        // Acts only when the popup is enabled and was either shown or flagged unsubscribed.
        if (popupStorage.isPopupEnabled() && (popupStorage.isPopupVisible() || popupStorage.isUnsubscribed())) {
            // On losing ACTIVE with no recorded event, stores the current time and UNSUBSCRIBE,
            // which starts the pushDisableDelay wait checked in updatePopupVisibility.
            if (state != ArticlePushState.ACTIVE && popupStorage.lastEvent == Event.NOTHING) {
                popupStorage.setLastClosedTime(System.currentTimeMillis())
                popupStorage.setLastEvent(Event.UNSUBSCRIBE)
            } else if (state == ArticlePushState.ACTIVE && popupStorage.lastEvent != Event.NOTHING) {
                popupStorage.setLastEvent(Event.NOTHING)
                popupStorage.markUnsubscribed()
                popupStorage.markPopupClosed()
            }
        }
    }

    private fun updatePopupVisibility(state: ArticlePushState) {
        if (state != ArticlePushState.ACTIVE) {
            val event = popupStorage.lastEvent
            // Shows the popup right away only when nothing was recorded yet.
            if (!popupStorage.isUnsubscribed() && event == Event.NOTHING) {
                mutablePopupVisible.value = true
            } else if (event == Event.UNSUBSCRIBE && System.currentTimeMillis() - popupStorage.lastClosedTime >= remoteConfig.pushDisableDelay * 60000) {
                mutablePopupVisible.value = true
            } else if (event == Event.POPUP_CLOSED && System.currentTimeMillis() - popupStorage.lastShownTime >= remoteConfig.closeDelay * 60000) {
                mutablePopupVisible.value = true
            } else {
                mutablePopupVisible.value = false
            }
        } else {
            mutablePopupVisible.value = false
        }
    }

    private fun subscribeUserSettings() {
         userInteractor.getUserSubscriptions().subscribe { settings: Resource<UserSettingsSubscription> ->
             if (settings.status == Resource.Status.SUCCESS) {
                 // A missing data, push or articles value counts as unsubscribed; results with any
                 // status other than SUCCESS are ignored.
                 val isSubscribed = settings.data?.push?.articles ?: false
                 setSubscribed(isSubscribed)
             }
         }
    }

    /**
     * Apply push state, update popup storage and visibility
     *
     * @param state ArticlePushState representing state of push article notification setting
     */
    private fun applyPushState(state: ArticlePushState) {
        reportPushState(state)
        // Storage runs before visibility so that visibility reads the lastEvent and lastClosedTime
        // just written. For example, a new UNSUBSCRIBE event hides the popup until the delay
        // passes.
        updatePopupStorage(state)
        updatePopupVisibility(state)
        setPushBlocked(state)
        persistPushEnabled(state)
    }

    /**
     * Set subscribe to push notification info.
     *
     * @param isSubscribed Boolean true if is subscribed to articles push notification,
     *                     otherwise false
     */
    private fun setSubscribed(isSubscribed: Boolean) {
        // The return value of tryEmit is not checked.
        subscriptionSignal.tryEmit(isSubscribed)
    }

    /**
     * Report push state based on is push enabled or no.
     *
     * @param state ArticlePushState representing state of push article notification setting
     */
    private fun reportPushState(state: ArticlePushState) {
        pushAnalyticsHandler.run {
            if (state == ArticlePushState.ACTIVE) {
                Analytics.Push.trackStatusActive()
            } else {
                Analytics.Push.trackStatusInactive()
            }
        }
    }

    /**
     * Set push blocked, set state info if push notification is enabled.
     *
     * @param state ArticlePushState representing state of push article notification setting
     */
    private fun setPushBlocked(state: ArticlePushState) {
        mutablePushBlocked.value = state != ArticlePushState.ACTIVE
    }

    /**
     * Emits whether notifications are enabled to the launch signal.
     */
    private fun requestLaunch() {
        // The permission is read on each call, so every active-and-connected emission re-checks
        // it.
        launchSignal.tryEmit(
            NotificationPermissions.areNotificationsEnabled())
    }

    /**
     * Re-evaluates popup visibility for the current push state.
     */
    fun forceCheckPopupStates() {
        // Runs on the Default dispatcher instead of the caller's thread. If pushState is still
        // UNKNOW, it is treated as not ACTIVE.
        GlobalScope.launch(Dispatchers.Default) {
            updatePopupVisibility(mutablePushState.value)
        }
    }
}
