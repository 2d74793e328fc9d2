/*
 * Keeps per-user data, tokens, notification count and consent flags in its own "user storage"
 * SharedPreferences file, opened through App.context at construction. Login state and the unread
 * notification count are mirrored in observable holders: loggedInLiveData starts from whether a
 * token key exists and is changed by saveTokens and clearUserStorage, while newNotificationsFlow
 * starts from the stored count and follows the newNotifications setter. Writes to other keys go
 * straight to the file with no observer.
 */
package app.storage2

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldarel.android.App
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class UserStorage @Inject constructor() {

    companion object {
        private val userStorageName = "user storage"

        private val userIdKey = "user key"
        private val tokenKey = "token key"
        private val refreshTokenKey = "refresh token key"
        private val newNotificationsKey = "new notifications"
        private val deviceUuidKey = "device uuid"

        private val referrerCheckedKey = "referrer checked"
        private val gdprResetKey = "gdpr reset"

        private val googleGdprShownCountKey = "google gdpr shown count"
        private val googleGdprShownTsKey = "google gdpr shown ts"

        private val adsSubscribeKey = "ads subscribe"

        private val adsSubscribeForceShowKey = "ads subscribe force show"
    }

    /**
     * The init block sets this with setValue, which LiveData only accepts on the main thread, so
     * this singleton must be constructed there.
     */
    private val mutableLoggedInLiveData = MutableLiveData<Boolean>()

    /**
     * Must precede mutableNewNotificationsFlow, whose initializer reads it; Kotlin runs
     * initializers in declaration order.
     */
    private val preferences = App.context.getSharedPreferences(userStorageName, Context.MODE_PRIVATE)

    private val mutableNewNotificationsFlow =
        MutableStateFlow(preferences.getInt(newNotificationsKey, 0))
    private val newNotificationsFlowReadOnly: StateFlow<Int> = mutableNewNotificationsFlow

    init {
        mutableLoggedInLiveData.setValue(hasToken())
    }

    /**
     * Removes every key in the user storage file, not just tokens, then resets both observable
     * holders; postValue delivers false to observers later on the main thread.
     */
    fun clearUserStorage() {
        preferences.edit()
            .clear()
            .apply()
        mutableNewNotificationsFlow.value = 0
        mutableLoggedInLiveData.postValue(false)
    }


    /**
     * Both tokens go in one edit; passing loggedIn false stores them without touching
     * loggedInLiveData, even though hasToken becomes true.
     */
    fun saveTokens(accessToken: String, refreshToken: String, loggedIn: Boolean = true) {
        preferences.edit {
            putString(tokenKey, accessToken)
            putString(refreshTokenKey, refreshToken)
        }
        if (loggedIn) {
            mutableLoggedInLiveData.postValue(true)
        }
    }

    var googleGdprShownTimestamp: Long
        get() = preferences.getLong(googleGdprShownTsKey, 0L)
        set(value) = preferences.edit { putLong(googleGdprShownTsKey, value) }

    var googleGdprShownCount: Int
        get() = preferences.getInt(googleGdprShownCountKey, 0)
        set(value) = preferences.edit { putInt(googleGdprShownCountKey, value) }

    /**
     * 0 when no id is stored.
     */
    var userId: Long
        get() = preferences.getLong(userIdKey, 0L)
        set(value) = preferences.edit { putLong(userIdKey, value) }

    val token: String?
        get() = preferences.getString(tokenKey, null)

    val refreshToken: String?
        get() = preferences.getString(refreshTokenKey, null)

    val loggedInLiveData: LiveData<Boolean>
        get() = mutableLoggedInLiveData

    /**
     * Checks only that the key exists, so any stored token string counts.
     */
    fun hasToken() = preferences.contains(tokenKey)

    /**
     * The setter writes the file first, then the flow; StateFlow skips emitting when the new count
     * equals the current one.
     */
    var newNotifications: Int
        get() = preferences.getInt(newNotificationsKey, 0)
        set(value) {
            preferences.edit { putInt(newNotificationsKey, value) }
            mutableNewNotificationsFlow.value = value
        }

    val newNotificationsFlow: StateFlow<Int>
        get() = newNotificationsFlowReadOnly

    /**
     * Setting null removes the key, as SharedPreferences treats a null string that way.
     */
    var deviceUuid: String?
        get() = preferences.getString(deviceUuidKey, null)
        set(value) = preferences.edit { putString(deviceUuidKey, value) }

    var isReferrerChecked: Boolean
        get() = preferences.getBoolean(referrerCheckedKey, false)
        set(value) = preferences.edit { putBoolean(referrerCheckedKey, value) }

    var isGdprReset: Boolean
        get() = preferences.getBoolean(gdprResetKey, false)
        set(value) = preferences.edit { putBoolean(gdprResetKey, value) }

    var isAdsSubscribeForceShow: Boolean
        get() = preferences.getBoolean(adsSubscribeForceShowKey, false)
        set(value) = preferences.edit().putBoolean(adsSubscribeForceShowKey, value).apply()

    val isAdsSubscribe: Boolean
        get() = preferences.getBoolean(adsSubscribeKey, false)

}
