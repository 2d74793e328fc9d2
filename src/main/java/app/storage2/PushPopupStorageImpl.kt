package app.storage2

import android.content.Context
import androidx.core.content.edit
import com.caldarel.android.core.data.storage.PushPopupStorage
import javax.inject.Inject

/**
 * Shares the "app settings storage" file with the other storage classes.
 */
class PushPopupStorageImpl @Inject constructor(context: Context) : PushPopupStorage {

    private val preferences = context.getSharedPreferences("app settings storage", Context.MODE_PRIVATE)

    private val wasShownKey = "nameKeyPushPopupWasShown"

    private val interactedKey = "nameKeyPushPopupInteracted"

    private val previousSubscriptionStateKey = "nameKeyPreviousSubscriptionState"

    private val subscriptionTurnedOffTimeKey = "nameKeyNotificationSubscriptionTurnedOffTime"

    private val closedTimeKey = "nameKeyPushPopupClosedTime"

    private val eventKey = "nameKeyPushPopupEvent"

    init {
        initStorage()
    }

    override fun setIsPopupEnabled(value: Boolean) {
        preferences.edit {
            putBoolean(previousSubscriptionStateKey, value)
        }
    }

    override fun setLastEvent(event: PushPopupStorage.Event) {
        // Stored as the enum ordinal. Reordering PushPopupStorage.Event entries changes the
        // meaning of saved values.
        preferences.edit().putInt(eventKey, event.ordinal).apply()
    }

    override fun getIsPopupEnabled(): Boolean {
        // True once setIsPopupEnabled has been called with either value. isPopupVisible reads the
        // stored value itself.
        return preferences.contains(previousSubscriptionStateKey)
    }

    override fun getLastEvent(): PushPopupStorage.Event {
        // Defaults to the first Event entry. An out-of-range stored index throws
        // ArrayIndexOutOfBoundsException.
        return PushPopupStorage.Event.values()[preferences.getInt(eventKey, 0)]
    }

    override fun isPopupVisible(): Boolean {
        return preferences.getBoolean(previousSubscriptionStateKey, false)
    }

    override fun getLastShownTime(): Long {
        return preferences.getLong(closedTimeKey, 0L)
    }

    override fun setLastShownTime(value: Long) {
        preferences
            .edit()
            .putLong(closedTimeKey, value)
            .apply()
    }

    override fun getLastClosedTime(): Long {
        return preferences.getLong(subscriptionTurnedOffTimeKey, 0)
    }

    override fun setLastClosedTime(value: Long) {
        preferences.edit {
            putLong(subscriptionTurnedOffTimeKey, value)
        }
    }

    override fun isUnsubscribed(): Boolean {
        val receivedWithPopup = preferences.getBoolean(wasShownKey, false)
        // Uses the interacted flag when it is stored. Otherwise it uses the was-shown flag, and
        // false when neither is stored.
        return preferences.getBoolean(interactedKey, receivedWithPopup)
    }

    override fun resetPopupState() {
        // After this call, isUnsubscribed always returns true.
        preferences.edit {
            putBoolean(interactedKey, true)
        }
    }

    override fun markPopupClosed() {
        // Removes the value behind getLastClosedTime, which then returns 0.
        preferences.edit().remove(subscriptionTurnedOffTimeKey).apply()
    }

    /**
     * Removes the value behind getLastShownTime, which then returns 0.
     */
    override fun markUnsubscribed() {
        preferences.edit().remove(closedTimeKey).apply()
    }

    private fun initStorage() {

    }

}
