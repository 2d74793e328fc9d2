/*
 * WorkManager worker that refreshes the stored new-notification count. When a token is stored, it
 * fetches the count synchronously for the stored user id and writes a non-null result back to
 * storage; its dependencies are injected at construction.
 */
package com.caldarel.android.utils.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.storage2.UserStorage
import com.caldarel.android.App
import javax.inject.Inject

class NotificationCountJob(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        val tag: String = "BadgeCountJob"
    }

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var api: ApiService

    init {
        App.component.inject(this)
    }

    override fun doWork(): Result {
        if (userStorage.hasToken()) {
            val response = api.getNotificationCount(userStorage.userId).execute()
            if(response.isSuccessful) {
                val count = response.body()?.data?.count
                if (count != null) {
                    userStorage.newNotifications = count
                }
            }
        }
        // Reports success on every path, including no token, a failed response or a null count, so
        // WorkManager does not retry.
        return Result.success()
    }

}
