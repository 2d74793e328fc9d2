/*
 * Declares the app-wide preference store: nested stores for theme, push popup, favorite rubrics,
 * subscription and quiz data, plus flags, timestamps, rating and subscribe timers, and an app
 * status exposed both as LiveData and as a StateFlow.
 */
package app.storage2

import androidx.lifecycle.LiveData
import com.caldarel.android.core.data.storage.PushPopupStorage
import com.caldarel.android.core.model.AppVersionStatus
import com.caldarel.android.core.model.Settings
import kotlinx.coroutines.flow.StateFlow

interface AppStorage {

    val darkThemeStorage: DarkThemeStorage

    val pushPopupStorage: PushPopupStorage

    val favoriteRubricsStorage: FavoriteRubricsStorage

    val subscribeStorage: SubscribeStorage

    val quizStorage: QuizStorage

    var migrationVersion: Int

    var isFirstOpen: Boolean

    var baseUrl: String?

    var isLandingShown: Boolean

    /**
     * True while the user is not marked as rated, or once enough time has passed since the rating
     * was declined.
     */
    fun shouldAskToRate(): Boolean

    fun markRateDeclined()

    fun resetRateUs()

    fun markSubscribeTime()

    val isSubscribeTimeExpired: Boolean

    val appStatusLiveData: LiveData<AppVersionStatus>

    val appStatusFlow: StateFlow<AppVersionStatus>

    /**
     * Feeds both appStatusLiveData and appStatusFlow.
     */
    fun setAppStatus(status: AppVersionStatus)

    var appStatusTimestamp: Long

    var appForegroundTime: Long

    var lastKnownTab: Int

    var appVersion: String

    val settings: Settings?

    fun setSettings(settings: Settings)

    var settingsTimestamp: Long
}
