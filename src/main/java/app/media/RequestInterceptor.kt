/*
 * Changing the device language while the app runs leaves this value unchanged.
 */
package app.media

import java.util.Locale

/**
 * The locale the app shows and formats its texts in: the device's, read once when first used.
 */
object RequestInterceptor {
    val locale: Locale = Locale.getDefault()
}
