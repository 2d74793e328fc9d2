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

/**
 * Uses its own "user storage" file, so clearUserStorage wipes only the keys here and leaves app
 * settings alone.
 */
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

    private val mutableLoggedInLiveData = MutableLiveData<Boolean>()

    /**
     * Must be set before the init block, because hasToken reads it there.
     */
    private val preferences = App.context.getSharedPreferences(userStorageName, Context.MODE_PRIVATE)

    /**
     * Seeded from the stored count, so the first value collectors see matches storage.
     */
    private val mutableNewNotificationsFlow =
        MutableStateFlow(preferences.getInt(newNotificationsKey, 0))
    private val newNotificationsFlowReadOnly: StateFlow<Int> = mutableNewNotificationsFlow

    init {
        mutableLoggedInLiveData.setValue(hasToken())
    }

    /**
     * clear() also drops device uuid, referrer, GDPR and ads flags, not just the tokens. The
     * holders are then reset to match the emptied file.
     */
    fun clearUserStorage() {
        preferences.edit()
            .clear()
            .apply()
        mutableNewNotificationsFlow.value = 0
        mutableLoggedInLiveData.postValue(false)
    }

    fun setDeviceUuid(id: String) {
        preferences.edit {
            putString(deviceUuidKey, id)
        }
    }

    /**
     * Both tokens go in one edit. With loggedIn false, hasToken still becomes true, but the live
     * data keeps its current value.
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

    fun getGoogleGdprShownTimestamp(): Long {
        return preferences.getLong(googleGdprShownTsKey, 0L)
    }

    fun setGoogleGdprShownTimestamp(value: Long) {
        preferences.edit { putLong(googleGdprShownTsKey, value) }
    }

    fun getGoogleGdprShownCount(): Int {
        return preferences.getInt(googleGdprShownCountKey, 0)
    }

    fun setGoogleGdprShownCount(value: Int) {
        preferences.edit { putInt(googleGdprShownCountKey, value) }
    }

    /**
     * Returns 0 when no id is stored.
     */
    fun getUserId(): Long = preferences.getLong(userIdKey, 0L)

    fun getToken(): String? = preferences.getString(tokenKey, null)

    fun getRefreshToken(): String? = preferences.getString(refreshTokenKey, null)

    fun getLoggedInLiveData(): LiveData<Boolean> = mutableLoggedInLiveData

    /**
     * Login state depends only on whether the key exists, not on the token's content.
     */
    fun hasToken() = preferences.contains(tokenKey)

    fun getNewNotifications(): Int {
        return preferences.getInt(newNotificationsKey, 0)
    }

    fun getNewNotificationsFlow(): StateFlow<Int> {
        return newNotificationsFlowReadOnly
    }

    /**
     * Storage and the flow are kept in step only here and in clearUserStorage.
     */
    fun setNewNotifications(value: Int) {
        preferences.edit { putInt(newNotificationsKey, value) }
        mutableNewNotificationsFlow.value = value
    }

    fun getDeviceUuid(): String? {
        return preferences.getString(deviceUuidKey, null)
    }

    fun isReferrerChecked(): Boolean {
        return preferences.getBoolean(referrerCheckedKey, false)
    }

    fun setReferrerChecked(value: Boolean) {
        preferences.edit { putBoolean(referrerCheckedKey, value) }
    }

    fun getIsGdprReset(): Boolean {
        return preferences.getBoolean(gdprResetKey, false)
    }

    fun setGdprReset(value: Boolean) {
        preferences.edit {
            putBoolean(gdprResetKey, value)
        }
    }

    fun isAdsSubscribeForceShow(): Boolean {
        return preferences.getBoolean(adsSubscribeForceShowKey, false)
    }

    fun setAdsSubscribeForceShow(value: Boolean) {
        preferences.edit().putBoolean(adsSubscribeForceShowKey, value).apply()
    }

    fun getAdsSubscribe(): Boolean {
        return preferences.getBoolean(adsSubscribeKey, false)
    }

    fun setUserId(value: Long) {
        preferences.edit { putLong(userIdKey, value) }
    }

}
