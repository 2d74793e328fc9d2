package app.media

import androidx.core.app.r0_2
import com.caldarel.android.App

object NotificationPermissions {

    /**
     * Evaluated on every call, since nothing is cached here.
     */
    fun areNotificationsEnabled(): Boolean = r0_2.e(App.context).a()
}
