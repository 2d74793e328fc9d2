/*
 * Handles account lifecycle for the stored user. Logout and profile deletion call the API, and
 * only when a response arrives do they wipe every local store and record an analytics event. An
 * error never reaches the mapping step, so local data survives a failed request. `saveLoginData`
 * caches the user and tokens, then posts an event on the default EventBus. Voting is
 * fire-and-forget and gated on network availability. The paging loaders only delegate to the
 * article and comment interactors.
 */
package com.caldarel.android.core.interceptor

import app.api.ApiService
import cache.LocalCache
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.model.LoginData
import com.caldarel.android.core.model.RelationType
import com.caldarel.android.notification.FirebaseTokenManager
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.models.Pagination
import app.ui.events.AvatarUploadedEvent
import app.extensions.composeAsyncSchedulers
import extensions.onErrorReturnResource
import app.extensions.catchErrors
import favorites.FavoritesInteractor
import javax.inject.Inject
import app.core.managers.TokenRefresher
import app.core.managers.TrendingNotificationManager
import org.greenrobot.eventbus.EventBus
import app.paging.PagingState
import requests.SingleVoteRequest
import network.ApiResponse
import rx.Observable
import rx.functions.Func1
import app.storage.ArticleReadStorage
import app.storage2.UserStorage

class UserAccountInteractor @Inject constructor() : BaseErrorDisplayer() {

    @Inject lateinit var mUserStorage: UserStorage
    @Inject lateinit var mUserInteractor: UserInteractor
    @Inject lateinit var mArticleInteractor: ArticleInteractor
    @Inject lateinit var mFavoritesInteractor: FavoritesInteractor
    @Inject lateinit var mCommentsInteractor: CommentsInteractor
    @Inject lateinit var mApi: ApiService
    @Inject lateinit var mTempMessageInteractor: TempMessageRepository
    @Inject lateinit var mPersistance: ArticleReadStorage
    @Inject lateinit var mInAppNotificationManager: TrendingNotificationManager
    @Inject lateinit var mTokenRefreshManager: TokenRefresher
    @Inject lateinit var firebaseTokenManager: FirebaseTokenManager

    /**
     * Clears favorites, temp messages, the article cache, in-app notifications, user storage,
     * refreshed tokens, read-article storage and the global `LocalCache`. It is called only from
     * the two response mappers below.
     */
    private fun clearLocalData() {
        mFavoritesInteractor.clearFavorites()
        mTempMessageInteractor.clearMessages()
        mArticleInteractor.clearArticleCache()
        mInAppNotificationManager.clearNotifications()
        mUserStorage.clearUserStorage()
        mTokenRefreshManager.clearRefreshedTokens()
        mPersistance.clear()
        LocalCache.clear()
    }

    /**
     * The user id is read when the method is called, not when the Observable is subscribed. This
     * chain composes no schedulers, so the clearing in the mapper runs on whatever thread the API
     * Observable emits on.
     */
    fun deleteProfile(): Observable<Resource<*>> = mApi
        .deleteProfile(mUserStorage.userId)
        .map(DeleteProfileAction())
        .onErrorReturnResource()

    fun logout(): Observable<Resource<*>> = mApi
        .logout()
        .map(LogoutAction())
        .onErrorReturnResource()

    /**
     * Posts `AvatarUploadedEvent` only after the user and tokens are stored, so subscribers
     * reading storage see the new login.
     */
    fun saveLoginData(loginData: LoginData) {
        // cache user data locally
        mUserInteractor.cacheUser(loginData.user)

        // save access tokens
        mUserStorage.saveTokens(loginData.accessToken, loginData.refreshToken)

        EventBus.getDefault().post(AvatarUploadedEvent(loginData.user))
    }

    /**
     * The return value only says whether a request was sent: true when the network is available,
     * false after showing an error. The vote itself is encoded as 1 for true and 0 for false. It
     * is subscribed and discarded, with errors swallowed by `catchErrors`, so a server rejection
     * is never reported.
     */
    fun voteForProfile(profileId: Long, vote: Boolean): Boolean {
        if (AndroidUtils.isNetworkAvailable(App.getContext())) {
            mApi.sendVote(SingleVoteRequest(RelationType.Profile, profileId, if (vote) 1 else 0))
                .composeAsyncSchedulers().catchErrors().subscribe()
            return true
        } else {
            showError()
            return false
        }
    }

    /**
     * Delegates to `getFavorites`, while `loadArticlePreviews` below uses `getLikedArticles`. A
     * null pagination is passed through unchanged.
     */
    suspend fun loadArticles(profileId: Long, pagination: Pagination?): PagingState = mArticleInteractor
        .getFavorites(profileId, pagination)

    suspend fun loadComments(profileId: Long, pagination: Pagination?): PagingState = mCommentsInteractor
        .getUserComments(profileId, pagination)

    suspend fun loadArticlePreviews(profileId: Long, pagination: Pagination?): PagingState = mArticleInteractor
        .getLikedArticles(profileId, pagination)

    /**
     * Declared `inner` so it can call the enclosing `clearLocalData`. Tracking happens only after
     * local data is cleared.
     */
    private inner class DeleteProfileAction : Func1<ApiResponse<*>, Resource<*>> {
        override fun call(r: ApiResponse<*>): Resource<*> {
            clearLocalData()
            Analytics.UserBehaviour.trackProfileDeleted()
            return Resource.success(null)
        }
    }

    private inner class LogoutAction : Func1<ApiResponse<*>, Resource<*>> {
        override fun call(r: ApiResponse<*>): Resource<*> {
            clearLocalData()
            Analytics.UserBehaviour.trackSignOut()
            return Resource.success(null)
        }
    }
}
