/*
 * Implements PushPopupStorage over the shared "app settings storage" preferences file, pairing
 * each getter with a setter or remover on one key. Several names map to differently named keys:
 * lastShownTime uses closedTimeKey and lastClosedTime uses subscriptionTurnedOffTimeKey, so the
 * key, not the name, decides which setter feeds which getter. isPopupEnabled and isPopupVisible
 * both read previousSubscriptionStateKey, which setPopupEnabled writes.
 */
package app.storage2

import android.content.Context
import androidx.core.content.edit
import com.caldarel.android.core.data.storage.PushPopupStorage
import javax.inject.Inject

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

    override fun setPopupEnabled(enabled: Boolean) {
        preferences.edit {
            putBoolean(previousSubscriptionStateKey, enabled)
        }
    }

    /**
     * Stored as the enum ordinal; lastEvent maps it back, so reordering PushPopupStorage.Event
     * changes the meaning of stored values.
     */
    override fun setLastEvent(event: PushPopupStorage.Event) {
        preferences.edit().putInt(eventKey, event.ordinal).apply()
    }

    override fun isPopupEnabled(): Boolean {
        // True once setPopupEnabled has been called with either value. isPopupVisible reads the
        // stored value itself.
        return preferences.contains(previousSubscriptionStateKey)
    }

    /**
     * With nothing stored, ordinal 0 gives the first Event constant.
     */
    override val lastEvent: PushPopupStorage.Event
        get() = PushPopupStorage.Event.values()[preferences.getInt(eventKey, 0)]

    override fun isPopupVisible(): Boolean {
        return preferences.getBoolean(previousSubscriptionStateKey, false)
    }

    override val lastShownTime: Long
        get() = preferences.getLong(closedTimeKey, 0L)

    override fun setLastShownTime(lastShownTime: Long) {
        preferences
            .edit()
            .putLong(closedTimeKey, lastShownTime)
            .apply()
    }

    override val lastClosedTime: Long
        get() = preferences.getLong(subscriptionTurnedOffTimeKey, 0)

    override fun setLastClosedTime(lastClosedTime: Long) {
        preferences.edit {
            putLong(subscriptionTurnedOffTimeKey, lastClosedTime)
        }
    }

    /**
     * Returns the interacted flag when stored; otherwise falls back to the was-shown flag, then to
     * false. Example: interacted never written and was-shown true gives true.
     */
    override fun isUnsubscribed(): Boolean {
        val receivedWithPopup = preferences.getBoolean(wasShownKey, false)
        return preferences.getBoolean(interactedKey, receivedWithPopup)
    }

    /**
     * Writes true to the interacted flag, so isUnsubscribed returns true afterwards.
     */
    override fun resetPopupState() {
        preferences.edit {
            putBoolean(interactedKey, true)
        }
    }

    override fun markPopupClosed() {
        // Removes the value behind lastClosedTime, which then reads 0.
        preferences.edit().remove(subscriptionTurnedOffTimeKey).apply()
    }

    /**
     * Removes the value behind lastShownTime, which then reads 0.
     */
    override fun markUnsubscribed() {
        preferences.edit().remove(closedTimeKey).apply()
    }

    private fun initStorage() {

    }

}
