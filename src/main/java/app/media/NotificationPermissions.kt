/*
 * Reports whether the app may currently show notifications.
 */
package app.media

import androidx.core.app.NotificationManagerCompat
import com.caldarel.android.App

object NotificationPermissions {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(App.context).areNotificationsEnabled()
}
