/*
 * Wraps notification and email-subscription API calls for the current user in Rx chains that emit
 * a `Resource`. Each chain picks its schedulers, replaces any successful `ApiResponse` with an
 * empty success through a stateless mapper, and ends with `onErrorReturnResource`. The user id is
 * read from `UserStorage` at call time, so a chain built before login or logout uses whichever id
 * was stored then. `enableEmailSubscription` runs through `OperationManager` under a fixed key and
 * reports through callbacks: a successful subscription schedules a session refresh and a failure
 * shows an error.
 */
package com.caldarel.android.core.interceptor

import app.api.ApiService
import operations.OperationManager
import app.media.SchedulerUtils
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.model.Notification
import app.core.AppExecutors
import app.data.dao.NotificationDao
import app.extensions.composeAsyncSchedulers
import app.extensions.composeSchedulers
import extensions.onErrorReturnResource
import javax.inject.Inject
import app.api.request.ActivateProfileRequest
import request.EmailSubscriptionRequest
import network.ApiResponse
import rx.Observable
import rx.functions.Func1
import app.session2.SessionRefresher
import callbacks.OperationCallback
import app.storage2.UserStorage

class NotificationInteractor @Inject constructor() : BaseErrorDisplayer() {

    @Inject
    lateinit var settings: AppExecutors
    @Inject
    lateinit var mApi: ApiService
    @Inject
    lateinit var mOperationManager: OperationManager
    @Inject
    lateinit var mSubManager: SessionRefresher
    @Inject
    lateinit var mUserStorage: UserStorage
    @Inject
    lateinit var notificationCache: NotificationDao

    val userId: Long get() = mUserStorage.userId

    /**
     * With a notification that has a uuid, only that notification is updated. If the notification
     * or its uuid is null, all of the user's notifications are marked read. Both paths give the
     * same empty success.
     */
    fun markNotificationRead(notification: Notification?): Observable<Resource<*>> {
        return (notification?.uuid?.let { mApi.updateNotification(mUserStorage.userId, it) }
                ?: mApi.markNotificationsRead(mUserStorage.userId))
            .compose(SchedulerUtils.applySchedulers())
            .map(ReadNotificationsMapper.INSTANCE)
            .onErrorReturnResource()
    }

    /**
     * Calls the same endpoint as the fallback in `markNotificationRead`, but with
     * `composeAsyncSchedulers` instead of `SchedulerUtils.applySchedulers`.
     */
    fun resetNotificationCount(): Observable<Resource<*>> {
        return mApi.markNotificationsRead(mUserStorage.userId)
            .composeAsyncSchedulers()
            .map(ResetCountMapper.INSTANCE)
            .onErrorReturnResource()
    }

    fun enableEmailSubscription(email: String?) {
        // The key checked here must match the key passed to `execute` below, or repeated taps
        // start parallel requests. A null email returns silently and shows no error.
        if (mOperationManager.isRunning("email sub") || email == null) return

        mOperationManager.execute("email sub", mApi
            .subscribeEmail(EmailSubscriptionRequest(email))
            .composeAsyncSchedulers(),
            object : OperationCallback<ApiResponse<*>> {
                override fun onResult(response: ApiResponse<*>) {
                    // The response body is ignored: success only triggers a session refresh.
                    mSubManager.scheduleRefresh()
                }

                override fun onError(error: Throwable) {
                    showError()
                }
            })
    }

    /**
     * Uses `composeSchedulers`, while `unsubscribeEmail` uses `composeAsyncSchedulers`.
     */
    fun subscribeEmail(uuid: String): Observable<Resource<*>> {
        return mApi.updateSubscriptionEmail(ActivateProfileRequest(uuid))
            .composeSchedulers()
            .map(SubscribeEmailMapper.INSTANCE)
            .onErrorReturnResource()
    }

    fun unsubscribeEmail(uuid: String): Observable<Resource<*>> {
       return mApi.deleteSubscriptionEmail(ActivateProfileRequest(uuid))
           .composeAsyncSchedulers()
           .map(UnsubscribeEmailMapper.INSTANCE)
           .onErrorReturnResource()
    }

    /**
     * This mapper and the three below discard the response and return success with null data. They
     * hold no state, so one shared `INSTANCE` each is enough.
     */
    private class ReadNotificationsMapper : Func1<ApiResponse<*>, Resource<*>> {
        companion object {
            val INSTANCE = ReadNotificationsMapper()
        }

        override fun call(apiResponse: ApiResponse<*>): Resource<*> {
            return Resource.success(null)
        }
    }

    private class ResetCountMapper : Func1<ApiResponse<*>, Resource<*>> {
        companion object {
            val INSTANCE = ResetCountMapper()
        }

        override fun call(response: ApiResponse<*>): Resource<*> {
            return Resource.success(null)
        }
    }

    private class SubscribeEmailMapper : Func1<ApiResponse<*>, Resource<*>> {
        companion object {
            val INSTANCE = SubscribeEmailMapper()
        }

        override fun call(r: ApiResponse<*>): Resource<*> {
            return Resource.success(null)
        }
    }

    private class UnsubscribeEmailMapper : Func1<ApiResponse<*>, Resource<*>> {
        companion object {
            val INSTANCE = UnsubscribeEmailMapper()
        }

        override fun call(r: ApiResponse<*>): Resource<*> {
            return Resource.success(null)
        }
    }
}
