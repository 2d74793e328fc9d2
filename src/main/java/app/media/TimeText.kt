/*
 * Formats Clock.now() as 24-hour hours and minutes in the default locale and time zone, for
 * example 09:05, using a new formatter on every call.
 */
package app.media

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time of day as shown in notifications.
 */
object TimeText {
    fun current(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(Clock.now()))
}
