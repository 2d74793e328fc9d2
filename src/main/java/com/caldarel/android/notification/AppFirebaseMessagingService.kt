/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. Each message's data is
 * wrapped in NotificationData2, and its type is mapped to a PushType that picks the notification
 * class. The built notification then has its delivery tracked, the unread count is stored, and the
 * notification is either shown or view-tracked. New tokens go straight to FirebaseTokenManager.
 */
package com.caldarel.android.notification

import com.caldarel.android.App
import com.caldarel.android.core.managers.ShowOldArticlePushes
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.managers.RemoteConfigManager
import javax.inject.Inject
import debug.Logger
import app.push2.ArticleNotification
import app.push2.BaseNotification
import app.push2.CommentNotification
import app.push2.MainNotification
import app.push2.NotificationData2
import app.push2.ReplyNotification
import app.storage2.UserStorage

class AppFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var mTokenManager: FirebaseTokenManager

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mRemoteConfigManager: RemoteConfigManager

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit fields; both callbacks read them, so this must run before they do.
        App.getAppComponent().inject(this)
        NotificationHelper.init(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = NotificationData2(remoteMessage.data)

        // A missing or unknown type yields null, and the whole message is then ignored: nothing is
        // tracked and no count is stored.
        val type = data.type?.let { PushType.fromString(it) }
        if (type != null) {
            val notification = when (type) {
                PushType.Article -> createArticlePush(type, data)
                PushType.ArticleV2 -> ArticleNotification(data)
                PushType.Comment -> CommentNotification(data)
                PushType.Notifications -> MainNotification(data)
                PushType.Reply -> ReplyNotification(data)
            }
            notification?.trackDelivered()
            // Runs even when no notification was built, so a suppressed Article push still updates
            // the unread count.
            storeNotificationId(data)
            if (notification != null) {
                showPush(notification)
            }
        }
    }

    private fun showPush(notification: BaseNotification) {
        try {
            // Shown only when summary is off and the app is not in the foreground; otherwise only a
            // view is tracked. Exceptions are logged and swallowed so one bad push never crashes
            // the service.
            if (!notification.isSummaryEnabled && !App.isForeground()) {
                notification.show()
            } else {
                notification.trackView()
            }
        } catch (e: Exception) {
            Logger.log("Push info: error show push = $e")
            e.printStackTrace()
        }
    }

    private fun createArticlePush(
        type: PushType,
        it: NotificationData2
    ): ArticleNotification? {
        // Any remote config value other than Show suppresses the push by returning null.
        return if (type == PushType.Article && mRemoteConfigManager.showOldArticlePushes == ShowOldArticlePushes.Show) {
            ArticleNotification(it)
        } else {
            null
        }
    }

    private fun storeNotificationId(data: NotificationData2) {
        val newNotification = data.count
        // Values of -1 or below leave the count unchanged; 0 or more overwrite it, so a count of 3
        // sets newNotifications to 3, but only while a token is stored.
        if (newNotification > -1 && mUserStorage.hasToken()) {
            mUserStorage.newNotifications = newNotification
        }
    }

    override fun onNewToken(token: String) {
        mTokenManager.registerToken(token)
    }
}
