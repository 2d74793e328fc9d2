/*
 * Builds and posts a general push that opens the push's url, in the main group. It loads no image
 * and does not override buildContent, so everything goes straight to NotificationHelper.showMain
 * with a fixed icon resource.
 */
package app.push2

import android.app.PendingIntent
import app.extensions.getPendingIntentFlags
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.notification.NotificationExtras
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.notification.PushType

class MainNotification(notificationData: NotificationData2) :
    BaseNotification(notificationData) {

    override fun createNotification(notificationData: NotificationData2) {
        val intent = NotificationExtras.createNotificationIntent(notificationData.url)

        val pending = PendingIntent.getActivity(
            App.context,
            NotificationHelper.requestCode(),
            intent,
            getPendingIntentFlags()
        )

        val type = PushType.Notifications

        val builder = NotificationHelper.createBuilder(App.context, type)
            .setGroup(NotificationHelper.Group.Main.groupName)

        builder.setContentIntent(pending)
        builder.setContentTitle(notificationData.title)
        builder.setContentText(notificationData.body)

        // The key here is null, while the other push types pass an id string.
        NotificationHelper.showMain(
            type.uniqueId, null, builder,
            2131231236
        )
    }

    /**
     * Left empty, so no open event is recorded for these pushes.
     */
    override fun trackView() {
    }

    override fun trackDelivered() {
        Analytics.Push.trackSummaryDelivered()
    }

    override fun trackBlocked() {
        Analytics.Push.trackPushBlocked(PushType.Notifications)
    }

    override fun trackShown() {
        Analytics.Push.trackSummaryShown()
    }
}
