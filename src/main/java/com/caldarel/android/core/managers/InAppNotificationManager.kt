/*
 * Stores in-app notifications through NotificationDao and does its writes on executor threads.
 * Trending notices are created only while the remote trending flag is on, and reads return null
 * while it is off. All fields are injected after construction, so calling any method before
 * injection throws UninitializedPropertyAccessException.
 */
package com.caldarel.android.core.managers

import android.content.Context
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import app.core.AppExecutors
import app.data.dao.NotificationDao
import app.storage2.UserStorage
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager responsible for managing in-app notifications
 *
 */
@Singleton
class InAppNotificationManager @Inject constructor() {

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

    fun notifyTrending(article: Article) {
        if (mRemoteConfigManager.isTrendingNotificationActive) {
            // Runs on diskIO. An article that already has a trending notice is skipped, so the
            // priority counter rises once per new article, for example from 3 to 4.
            mExecutors.diskIO().execute {
                if (mNotificationDao.findByArticleId(article.id, NotificationType.Trending) == null) {
                    mNotificationDao.deleteAll()
                    mNotificationDao.insert(createTrendingNotification(article))
                    val newPriority = mUserStorage.getPriority() + 1
                    mUserStorage.setPriority(newPriority)
                }
            }
        }
    }

    private fun createTrendingNotification(article: Article): Notification {
        // The text is the trending string, a space, then the app name. createdDate is in whole
        // seconds since the epoch, not milliseconds.
        val trendingText = "${mContext.getString(R.string.push_trending)} ${mContext.getString(R.string.app_name)}"
        return Notification(
            UUID.randomUUID().toString(),
            NotificationType.Trending,
            trendingText,
            article.title,
            articleId = article.id,
            createdDate = System.currentTimeMillis() / 1000
        )
    }

    fun clearNotifications() {
        mExecutors.backgroundIO().execute {
            mNotificationDao.deleteAll()
        }
    }

    /**
     * Reads the DAO on the caller's thread, unlike the writes here. Whatever type is passed, the
     * result is null while the trending flag is off.
     */
    fun getNotifications(type: NotificationType): List<Notification>? {
        if (!mRemoteConfigManager.isTrendingNotificationActive) return null
        return mNotificationDao.getByType(type)
    }

    fun sendNotification(notification: Notification) {
        dispatchNotification(notification)
    }

    /**
     * isShowed is set on the passed object before the asynchronous update, so repeat calls with
     * the same object log the analytics event only once.
     */
    fun showNotification(notification: Notification) {
        if (!notification.isShowed) {
            notification.isShowed = true
            Analytics.Push.logInAppNotificationShown()
            dispatchNotification(notification)
        }
    }

    private fun dispatchNotification(notification: Notification) {
        mExecutors.diskIO().execute {
            mNotificationDao.update(notification)
        }
    }
}
