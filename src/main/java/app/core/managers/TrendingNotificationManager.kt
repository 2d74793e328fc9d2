/*
 * Stores trending-article notifications through the notification DAO when the remote flag allows
 * it, and marks them shown and saves them off the calling thread. Dependencies are field-injected,
 * so injection must be done first or a lateinit access throws. Writes go through the app's disk
 * executors, while getNotificationsByType queries on the caller's thread and returns null while
 * the flag is off.
 */
package app.core.managers

import android.content.Context
import app.core.AppExecutors
import app.data.dao.NotificationDao
import app.storage2.UserStorage
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.R
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrendingNotificationManager @Inject constructor() {

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mExecutors: AppExecutors

    @Inject
    lateinit var mNotificationDao: NotificationDao

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mRemoteConfigManager: RemoteConfigManager

    fun onArticleTrending(article: Article) {
        if (mRemoteConfigManager.isTrendingNotificationActive) {
            mExecutors.diskIOSafe.execute {
                // Only when no Trending notification exists for this article is the DAO cleared,
                // the new one inserted and the unread counter raised by one; the same article
                // trending again changes nothing.
                val trendingNotification = mNotificationDao.getByArticle(article.id, NotificationType.Trending)
                if (trendingNotification == null) {
                    mNotificationDao.clear()
                    mNotificationDao.insert(buildTrendingNotification(article))

                    mUserStorage.newNotifications = mUserStorage.newNotifications + 1
                }
            }
        }
    }

    fun onNotificationShown(notification: Notification) {
        // isShowed is flipped in memory before the background save, so a second call for the same
        // object skips tracking even while the write is still pending.
        if (!notification.isShowed) {
            notification.isShowed = true
            Analytics.Push.trackTrendyArticleShown()
            saveInBackground(notification)
        }
    }

    fun clearNotifications() {
        mExecutors.diskIOUnsafe.execute {
            mNotificationDao.clear()
        }
    }

    /**
     * createdAt is in whole seconds (milliseconds divided by 1000), and each build gets a fresh
     * random UUID.
     */
    private fun buildTrendingNotification(article: Article): Notification {
        return Notification(
            uuid = UUID.randomUUID().toString(),
            notificationType = NotificationType.Trending,
            title = mContext.getString(R.string.la_last_day_trending) + " " + mContext.getString(R.string.app_name),
            body = article.title,
            articleId = article.id,
            createdAt = System.currentTimeMillis() / 1000,
            isRead = false
        )
    }

    fun getNotificationsByType(type: NotificationType): List<Notification>? {
        return if (mRemoteConfigManager.isTrendingNotificationActive) {
            mNotificationDao.getAllOfType(type)
        } else null
    }

    fun addNotification(notification: Notification) {
        saveInBackground(notification)
    }

    private fun saveInBackground(notification: Notification) {
        mExecutors.diskIOSafe.execute {
            mNotificationDao.insert(notification)
        }
    }
}
