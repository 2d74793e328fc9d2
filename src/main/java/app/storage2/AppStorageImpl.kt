/*
 * Persists app-level state in the "app settings storage" SharedPreferences file, which
 * DarkThemeStorageImpl, FavoriteRubricsStorageImpl, PushPopupStorageImpl, QuizStorageImpl and
 * SubscribeStorageImpl also open, so key strings must not collide across these classes. On
 * construction it loads the stored app status into a StateFlow, then moves four rating and
 * subscribe keys out of the injected oldStorage. Rating and subscribe checks compare Clock.now()
 * with a stored time against a fixed threshold. App status is mirrored in a LiveData, a StateFlow
 * and a stored enum ordinal, and settings are kept as Gson JSON.
 */
package app.storage2

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.Clock
import com.caldarel.android.core.data.storage.PushPopupStorage
import com.caldarel.android.core.model.AppVersionStatus
import com.caldarel.android.core.model.Settings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class AppStorageImpl @Inject constructor(
    context: Context,
    private val oldStorage: SharedPreferences,
    private val gson: Gson,

    override val darkThemeStorage: DarkThemeStorage,

    override val pushPopupStorage: PushPopupStorage,

    override val favoriteRubricsStorage: FavoriteRubricsStorage,

    override val subscribeStorage: SubscribeStorage,

    override val quizStorage: QuizStorage,
) : AppStorage {

    /**
     * Each value is the literal key written to disk, so changing a string orphans data already
     * saved under it.
     */
    companion object {
        private val consentKey = "consent key"
        private val avatarUriKey = "avatar uri key"
        private val emailAvatarKey = "email avatar key"

        private val feedTimestampKey = "feed ts"

        private val showLandingKey = "show landing"

        private val firstOpenKey = "first open"

        private val appStatusKey = "app status"

        private val appStatusTimestampKey = "app status timestamp"

        private val migrationVersionKey = "migration version"

        private val appVersionKey = "app version"

        private val userAlreadyRateUsKey = "userAlreadyRateUs"

        private val userDeclineToRateTimeKey = "userDeclineToRateTime"

        private val userAlreadySubscribeTimeKey = "userAlreadySubscribeTime"

        private val userAlreadySubscribeLockedKey = "userAlreadySubscribeLocked"

        private val settingsKey = "settings"
        private val settingsTimestampKey = "settings timestamp"

        private val appForegroundTimeKey = "app foreground ts"

        private val baseUrlKey = "base url"
        private val lastKnownTabKey = "last known tab"

        private val lastKnownTabTestKey = "last known tab test"
    }

    /**
     * Must stay declared above mutableAppStatusFlow: Kotlin runs property initializers in order,
     * and loadAppStatus reads preferences while that flow is built.
     */
    private val preferences = context.getSharedPreferences("app settings storage", Context.MODE_PRIVATE)

    /**
     * Starts without a value; appStatusLiveData fills it from storage on first read, so until then
     * the comparison in setAppStatus sees null and always writes.
     */
    private val mutableAppStatusLiveData = MutableLiveData<AppVersionStatus>()

    /**
     * Seeded from the stored ordinal at construction, before the init block runs the legacy
     * migration.
     */
    private val mutableAppStatusFlow = MutableStateFlow(loadAppStatus())

    init {
        migrateLegacyPreferences()
    }

    /**
     * Copies each of the four rating and subscribe keys present in oldStorage into preferences and
     * removes it from oldStorage; absent keys are left alone, so the getter defaults are never
     * used. A second run after a completed move finds nothing to copy.
     */
    private fun migrateLegacyPreferences() {
        val oldEditor = oldStorage.edit()
        val newEditor = preferences.edit()
        if (oldStorage.contains(userAlreadyRateUsKey)) {
            newEditor.putBoolean(userAlreadyRateUsKey, oldStorage.getBoolean(userAlreadyRateUsKey, false))
            oldEditor.remove(userAlreadyRateUsKey)
        }
        if (oldStorage.contains(userDeclineToRateTimeKey)) {
            newEditor.putLong(userDeclineToRateTimeKey, oldStorage.getLong(userDeclineToRateTimeKey, 0))
            oldEditor.remove(userDeclineToRateTimeKey)
        }
        if (oldStorage.contains(userAlreadySubscribeTimeKey)) {
            newEditor.putLong(userAlreadySubscribeTimeKey, oldStorage.getLong(userAlreadySubscribeTimeKey, 0))
            oldEditor.remove(userAlreadySubscribeTimeKey)
        }
        if (oldStorage.contains(userAlreadySubscribeLockedKey)) {
            newEditor.putBoolean(userAlreadySubscribeLockedKey, oldStorage.getBoolean(userAlreadySubscribeLockedKey, false))
            oldEditor.remove(userAlreadySubscribeLockedKey)
        }
        // Both editors use apply, so in-memory values change at once and the disk writes happen
        // asynchronously.
        oldEditor.apply()
        newEditor.apply()
    }

    /**
     * Example: after markRateDeclined at time 1000, a call at 20161000 gives timePassed 20160000,
     * which meets minimumTimePassed, so it returns true; at 20160999 with the flag set it returns
     * false. With no stored decline time the subtraction uses 0.
     */
    override fun shouldAskToRate(): Boolean {
        val alreadyRateUs = preferences.getBoolean(userAlreadyRateUsKey, false)
        val timePassed = Clock.now() - preferences.getLong(userDeclineToRateTimeKey, 0)
        val minimumTimePassed = 20160000L

        return !alreadyRateUs || timePassed >= minimumTimePassed
    }

    /**
     * Sets the decline time and the rated flag in one edit, so shouldAskToRate then waits for the
     * threshold.
     */
    override fun markRateDeclined() {
        preferences.edit()
            .putLong(userDeclineToRateTimeKey, Clock.now())
            .putBoolean(userAlreadyRateUsKey, true)
            .apply()
    }

    /**
     * Clearing the flag makes shouldAskToRate true at once, whatever decline time is stored.
     */
    override fun resetRateUs() {
        preferences.edit()
            .putBoolean(userAlreadyRateUsKey, false)
            .apply()
    }

    override fun markSubscribeTime() {
        preferences.edit()
            .putLong(userAlreadySubscribeTimeKey, Clock.now())
            .apply()
    }

    /**
     * If markSubscribeTime was never called the stored time reads 0, so the result depends only on
     * Clock.now() reaching the threshold.
     */
    override val isSubscribeTimeExpired: Boolean
        get() {
            val timePassed = Clock.now() - preferences.getLong(userAlreadySubscribeTimeKey, 0)
            val minimumTimePassed = 20160000L
            return timePassed >= minimumTimePassed
        }

    /**
     * The holders and the stored ordinal change only when status differs from
     * mutableAppStatusLiveData.value. Repeating a status writes nothing.
     */
    override fun setAppStatus(status: AppVersionStatus) {
        if (mutableAppStatusLiveData.value != status) {
            mutableAppStatusLiveData.postValue(status)
            mutableAppStatusFlow.value = status
            preferences.edit().putInt(appStatusKey, status.ordinal).apply()
        }
    }

    /**
     * Maps the stored ordinal back through AppVersionStatus.values(); no stored value gives the
     * first constant, and reordering the enum changes what saved values mean.
     */
    private fun loadAppStatus() = AppVersionStatus.values()[preferences.getInt(appStatusKey, 0)]

    /**
     * Loads lazily with setValue, which LiveData only allows on the main thread, so the first read
     * must happen there.
     */
    override val appStatusLiveData: LiveData<AppVersionStatus>
        get() {
            if (mutableAppStatusLiveData.value == null) {
                mutableAppStatusLiveData.setValue(loadAppStatus())
            }

            return mutableAppStatusLiveData
        }

    override val appStatusFlow: StateFlow<AppVersionStatus>
        get() = mutableAppStatusFlow

    override var appStatusTimestamp: Long
        get() = preferences.getLong(appStatusTimestampKey, 0L)
        set(value) {
            preferences.edit().putLong(appStatusTimestampKey, System.currentTimeMillis()).apply()
        }

    override var appForegroundTime: Long
        get() = preferences.getLong(appForegroundTimeKey, 0L)
        set(value) {
            preferences.edit().putLong(appForegroundTimeKey, value).apply()
        }

    override var appVersion: String
        get() = preferences.getString(appVersionKey, "")!!
        set(version) {
            preferences.edit().putString(appVersionKey, version).apply()
        }

    /**
     * True only while the flag is unset or true and no value exists under feedTimestampKey;
     * setting it true has no effect once that key is present.
     */
    override var isFirstOpen: Boolean
        get() = preferences.getBoolean(firstOpenKey, true) && !preferences.contains(feedTimestampKey)
        set(value) {
            preferences.edit().putBoolean(firstOpenKey, value).apply()
        }

    /**
     * Defaults to true when nothing is stored.
     */
    override var isLandingShown: Boolean
        get() = preferences.getBoolean(showLandingKey, true)
        set(value) {
            preferences.edit().putBoolean(showLandingKey, value).apply()
        }

    override var migrationVersion: Int
        get() = preferences.getInt(migrationVersionKey, 0)
        set(value) {
            preferences.edit().putInt(migrationVersionKey, value).apply()
        }

    /**
     * Null removes the key, so the getter returns null again rather than an old value.
     */
    override var baseUrl: String?
        get() = preferences.getString(baseUrlKey, null)
        set(value) {
            if (value != null) {
                preferences.edit().putString(baseUrlKey, value).apply()
            } else {
                preferences.edit().remove(baseUrlKey).apply()
            }
        }


    override var lastKnownTab: Int
        get() = preferences.getInt(lastKnownTabKey, 0)
        set(value) {
            preferences.edit().putInt(lastKnownTabKey, value).apply()
        }

    override var settingsTimestamp: Long
        get() = preferences.getLong(settingsTimestampKey, 0L)
        set(value) {
            preferences.edit().putLong(settingsTimestampKey, System.currentTimeMillis()).apply()
        }

    /**
     * Decodes the stored JSON with SettingsTypeToken; no stored value, or JSON that Gson rejects
     * with JsonSyntaxException, yields null instead of throwing.
     */
    override val settings: Settings?
        get() {
            val json = preferences.getString(settingsKey, null)
            return if (json != null) {
                try {
                    gson.fromJson<Settings>(json, SettingsTypeToken().type)
                } catch (e: JsonSyntaxException) {
                    null
                }
            } else {
                null
            }
        }

    /**
     * Serializes the whole object with the same Gson instance the getter uses to read it back.
     */
    override fun setSettings(settings: Settings) {
        preferences.edit().putString(settingsKey, gson.toJson(settings)).apply()
    }

}
