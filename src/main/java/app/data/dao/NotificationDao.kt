/*
 * Declares storage for notifications, looked up by article id plus type or as all notifications of
 * one type, with insert, delete and clear.
 */
package app.data.dao

import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType

interface NotificationDao {

    fun insert(notification: Notification)

    fun getByArticle(articleId: Long, type: NotificationType): Notification?

    fun getAllOfType(type: NotificationType): List<Notification>

    fun delete(notification: Notification)

    fun clear()

}
