/*
 * Receives the delete intent of a push notification, reports the dismissal to analytics and then
 * tells NotificationHelper. Group dismissals are tracked with their numeric parameter and
 * remembered in process-wide companion state. A single dismissal of the same type within one
 * second after that is not tracked.
 */
package com.caldarel.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caldarel.android.core.analytic.Analytics

class NotificationCancelBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(intent)
        // Called even when the intent carries no readable type.
        NotificationHelper.onNotificationCancelled(context)
    }

    private fun handleIntent(intent: Intent) {
        val type = readType(intent) ?: return

        if (readIsGroup(intent)) {
            val param = parseParam(intent)
            trackCancelled(type, param)
            rememberType(type)
        } else if (!isDuplicate(type)) {
            trackDismissed(type)
        }
    }

    private fun isDuplicate(type: PushType): Boolean {
        // Example: a Comment group dismissed at 5000 ms hides a single Comment dismissal at 5600
        // ms but not one at 6100 ms.
        return type == lastType && lastTime + 1000 > System.currentTimeMillis()
    }

    private fun rememberType(type: PushType) {
        lastType = type
        lastTime = System.currentTimeMillis()
    }

    private fun trackCancelled(type: PushType, param: Int) {
        Analytics.Push.trackPushSwipedOutGroup(type, param)
    }

    private fun trackDismissed(type: PushType) {
        Analytics.Push.trackPushSwipedOut(type)
    }

    companion object {
        private var lastType: PushType? = null
        private var lastTime: Long = 0

        fun createIntent(
            context: Context,
            type: PushType,
            isGroup: Boolean,
            param: String
        ) = Intent(
            context,
            NotificationCancelBroadcastReceiver::class.java
        ).apply {
            action = "notification_cancelled"

            putExtra("notification_type", type)

            putExtra("notification_is_group", isGroup)

            putExtra("notification_param", param)
        }

        /**
         * Missing or non-numeric text gives 0, so "7" becomes 7 and "abc" becomes 0.
         */
        private fun parseParam(intent: Intent) = intent.getStringExtra("notification_param")?.toIntOrNull() ?: 0

        /**
         * Any value that is not a PushType reads as null.
         */
        private fun readType(intent: Intent) = intent.getSerializableExtra("notification_type") as? PushType

        private fun readIsGroup(intent: Intent) = intent.getBooleanExtra("notification_is_group", false)
    }
}
