/*
 * Declares the contract for keeping push-popup state: the last recorded Event, visibility and
 * enabled flags, unsubscribe status, shown and closed timestamps, and operations that reset or
 * mark that state.
 */
package com.caldarel.android.core.data.storage

interface PushPopupStorage {
    val lastEvent: Event
    fun setLastEvent(event: Event)

    fun isPopupVisible(): Boolean
    val lastShownTime: Long

    fun isPopupEnabled(): Boolean
    fun setPopupEnabled(enabled: Boolean)

    fun isUnsubscribed(): Boolean
    fun setLastShownTime(lastShownTime: Long)
    fun setLastClosedTime(lastClosedTime: Long)
    fun resetPopupState()
    fun markPopupClosed()
    fun markUnsubscribed()
    val lastClosedTime: Long

    enum class Event {
        NOTHING,
        POPUP_CLOSED,
        UNSUBSCRIBE
    }
}
