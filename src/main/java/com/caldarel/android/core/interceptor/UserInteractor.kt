/*
 * Keeps the current user's profile, avatar, block list and notification-subscription settings in
 * step between the remote API, the local user DAO and the stored user id and token. Most public
 * methods wrap one API call in an Observable, map success to Resource.success and turn errors into
 * a Resource through onErrorReturnResource. Successful subscription changes are broadcast through
 * a flow held in the companion object, so every instance and collector shares them. Profile
 * fetches pass through attachProfileVotes, and the current user's profile is then cached with
 * cacheUser. The injected fields must be set before any method runs.
 */
package com.caldarel.android.core.interceptor

import app.api.ApiService
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.model.DataSource
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.caldarel.android.core.model.RelationType
import com.caldarel.android.core.model.SubscribedData
import com.caldarel.android.core.model.User
import com.caldarel.android.core.model.UserSettingsSubscription
import com.caldarel.android.core.model.UserSettingsSubscriptionItem
import com.caldarel.android.core.model.UserSubscriptionItem
import app.core.AppExecutors
import app.data.dao.UserDao
import app.ui.events.AvatarUploadedEvent
import app.extensions.composeAsyncSchedulers
import app.extensions.composeSchedulers
import app.extensions.hasHttpCode
import extensions.onErrorReturnResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import request.EmailSubscriptionRequest
import app.api.request.ActivateProfileRequest
import app.api.request.UpdateProfileRequest
import requests.VotesRequest
import network.ApiResponse
import rx.Observable
import app.storage2.UserStorage
import app.media.NullSafeStrings
import javax.inject.Inject

class UserInteractor @Inject constructor() : BaseErrorDisplayer() {
    companion object {
        /**
         * Held in the companion, so it is shared by all instances. It is created with no replay
         * and no buffer: a change emitted while nothing collects is dropped, and late collectors
         * never see earlier changes.
         */
        private val subscriptionEvents = MutableSharedFlow<UserSubscriptionItem>()

        val events: SharedFlow<UserSubscriptionItem>
            get() = subscriptionEvents
    }

    @Inject
    lateinit var mExecutors: AppExecutors

    @Inject
    lateinit var mApi: ApiService

    @Inject
    lateinit var mUserDao: UserDao

    @Inject
    lateinit var mUserStorage: UserStorage

    /**
     * Runs on the disk executor and updates the row of the stored user id. It then reads the row
     * back, so the event carries the full cached user; if no row exists, no event is posted.
     */
    fun setAvatar(avatar: String) {
        mExecutors.diskIOSafe.execute {
            mUserDao.updateAvatar(mUserStorage.userId, avatar)
            mUserDao.getById(mUserStorage.userId)?.let {
                EventBus.getDefault().post(AvatarUploadedEvent(it))
            }
        }
    }

    fun getLocalUser(userId: Long): Observable<User> {
        // Emits whatever the DAO returns, null included, on the thread that subscribes. Callers
        // such as getUserFromSource must filter out the null.
        return Observable.unsafeCreate<User> { subscriber ->
            subscriber.onNext(mUserDao.getById(userId))
            subscriber.onCompleted()
        }
    }

    private fun subscribeArticles(isSubscribed: Boolean): Observable<Resource<*>> {
        return mApi.run {
            // Reached only from changeSubscribeSettings when there is no token. The change event
            // is emitted only after the call succeeds.
            if (isSubscribed) subscribeAllArticles()
            else unsubscribeAllArticles()
        }.composeSchedulers().map<Resource<*>> {
            emitChangedState(NotificationSubscribeType.Articles, DeliveryType.Push, isSubscribed)
            return@map Resource.success(null)
        }.onErrorReturnResource()
    }

    private fun buildSettingsFromData(data: SubscribedData): UserSettingsSubscription {
        // Only the push articles flag is taken from the data; every email flag keeps its default.
        val email = UserSettingsSubscriptionItem()
        val push = UserSettingsSubscriptionItem().apply {
            articles = data.isSubscribed
        }
        return UserSettingsSubscription(push, email)
    }

    private fun buildSettingsFromItems(items: List<UserSubscriptionItem>): UserSettingsSubscription {
        val email = UserSettingsSubscriptionItem()
        val push = UserSettingsSubscriptionItem()
        items.forEach {
            // Any delivery type other than Email fills the push item. Subscribe types outside the
            // four handled ones are ignored, and a later item for the same pair overwrites an
            // earlier one. Example: (Comments, Email, true) then (Articles, Push, false) gives
            // email.comments = true and push.articles = false.
            val item = when (it.deliveryType) {
                DeliveryType.Email -> email
                else -> push
            }
            when (it.subscribeType) {
                NotificationSubscribeType.Articles -> item.articles = it.isSubscribed
                NotificationSubscribeType.Comments -> item.comments = it.isSubscribed
                NotificationSubscribeType.NewLikes -> item.likes = it.isSubscribed
                NotificationSubscribeType.NewReplies -> item.replies = it.isSubscribed
                else -> {}
            }
        }
        return UserSettingsSubscription(push, email)
    }

    fun blockUser(user: User): Observable<Resource<*>> {
        return mApi.blockUser(mUserStorage.userId, user.id)
            .map<Resource<*>> {
                // Tracked only when the block request succeeds.
                Analytics.SocialInteraction.trackBlockUser()
                Resource.success(null)
            }.onErrorReturnResource()
    }

    /**
     * Logged-in users update the setting remotely; otherwise only push article
     * subscriptions can be changed, anything else completes without emitting.
     */
    fun changeSubscribeSettings(delivery: DeliveryType, type: NotificationSubscribeType, isSubscribed: Boolean): Observable<Resource<*>> {
        return when {
            // The token check comes first, so a logged-in user's push-article change takes the
            // remote path, not subscribeArticles.
            mUserStorage.hasToken() -> mApi.updateSubscriptionSettings(
                mUserStorage.userId, UserSubscriptionItem(type, delivery, isSubscribed)
            ).composeAsyncSchedulers().map<Resource<*>> {
                emitChangedState(type, delivery, isSubscribed)
                return@map Resource.success(null)
            }.onErrorReturnResource()
            delivery == DeliveryType.Push && type == NotificationSubscribeType.Articles -> {
                subscribeArticles(isSubscribed)
            }
            else -> Observable.empty()
        }
    }

    fun deleteAvatar(): Observable<Resource<*>> {
        return mApi.deleteAvatar().composeAsyncSchedulers()
            .map<Resource<*>> { Resource.success(null) }.onErrorReturnResource()
    }

    fun editUser(newUser: User): Observable<Resource<*>> {
        // A null name throws at this point, before any Observable is returned.
        return mApi.updateProfile(newUser.id, UpdateProfileRequest(newUser.name!!)).composeAsyncSchedulers().map<Resource<*>> {
            // The cached row is read before the insert below overwrites it, so the name is
            // compared with the previous value. A missing row counts as a null name.
            val oldUser = mUserDao.getById(newUser.id)
            if (!NullSafeStrings.areEqualOrBothNull(oldUser?.name, newUser.name)) {
                Analytics.ProfileAnalytics.trackNameChanged()
            }
            mUserDao.insert(newUser)
            return@map Resource.success(null)
        }.onErrorReturnResource()
    }

    fun getBlackList(): Observable<Resource<List<User>>> {
        return mApi.getBlockedUsers(mUserStorage.userId)
            .map<Resource<List<User>>> { Resource.success(it.data!!) }.onErrorReturnResource()
    }

    fun getUserFromSource(dataSource: DataSource = DataSource.RemoteOnly): Observable<Resource<User>> {
        val local = getLocalUser(mUserStorage.userId)
            .composeAsyncSchedulers()
            .filter { it?.let { true } ?: false }
            .map<Resource<User>> { Resource.success(it!!) }
        val remote = getUser(mUserStorage.userId)
        return when (dataSource) {
            DataSource.LocalOnly -> local
            DataSource.RemoteOnly -> remote
            DataSource.PreferLocal -> local.switchIfEmpty(remote)
            // Emits the cached user first, if there is one, then the remote result.
            DataSource.LocalAndRemote -> remote.startWith(local)
        }
    }

    fun getUser(userId: Long): Observable<Resource<User>> {
        return attachProfileVotes(mApi.getProfile(userId))
            .composeAsyncSchedulers()
            .map<Resource<User>> {
                // Only the logged-in user's own profile is written to the cache; profiles of other
                // users are just returned.
                if (mUserStorage.userId == userId) {
                    cacheUser(it)
                }
                Resource.success(it)
            }
            .onErrorReturnResource {
                // A missing profile is reported as a user pending deletion
                if (it.hasHttpCode(404)) {
                    // Apart from deletionRequestTime, the placeholder keeps User's default fields.
                    Resource.success(User().apply { deletionRequestTime = 1L })
                } else {
                    null
                }
            }
    }

    fun getUserSubscriptions(): Observable<Resource<UserSettingsSubscription>> {
        return when {
            // A logged-in user gets every delivery and type pair. Otherwise only the
            // article-subscription state is fetched, and buildSettingsFromData fills in the rest
            // with defaults.
            mUserStorage.hasToken() -> mApi
                .getSubscriptionSettings(mUserStorage.userId)
                .composeAsyncSchedulers()
                .map<Resource<UserSettingsSubscription>> {
                    val settings = buildSettingsFromItems(it.data!!)
                    Resource.success(settings)
                }.onErrorReturnResource()
            else -> mApi
                .getSubscribedArticles()
                .composeAsyncSchedulers()
                .map<Resource<UserSettingsSubscription>> {
                    val settings = buildSettingsFromData(it.data!!)
                    Resource.success(settings)
                }.onErrorReturnResource()
        }
    }

    fun cacheUser(user: User) {
        // The id is stored at once, but the insert runs later on the disk executor. A getLocalUser
        // call made right after this may not find the row yet.
        mUserStorage.userId = user.id
        mExecutors.diskIOSafe.execute {
            mUserDao.insert(user)
        }
    }

    fun setupEmail(email: String, user: User, type: NotificationSubscribeType): Observable<Resource<ApiResponse<*>>> {
        return mApi.subscribeEmail(
            user.id, EmailSubscriptionRequest(email, type)
        ).composeAsyncSchedulers().map<Resource<ApiResponse<*>>> { Resource.success(it) }.onErrorReturnResource()
    }

    fun refreshUser() {
        // The result is discarded. The only effect is getUser caching the current user's profile
        // on success.
        getUser(mUserStorage.userId).subscribe { }
    }

    private fun emitChangedState(item: NotificationSubscribeType, type: DeliveryType, isSubscribed: Boolean) {
        // Launched in GlobalScope so that non-suspending callers can emit. The emission may happen
        // after the caller's map step has already returned.
        GlobalScope.launch(Dispatchers.Default) {
            subscriptionEvents.emit(UserSubscriptionItem(item, type, isSubscribed))
        }
    }

    // Adds the current user's vote and like count to the profile; the profile is kept as is if the request fails
    private fun attachProfileVotes(profile: Observable<ApiResponse<User>>): Observable<User> {
        return profile.flatMap { response ->
            val user = response.data!!
            mApi
                .sendVotesRx(VotesRequest(RelationType.Profile, listOf(user.id)))
                .map {
                    // If no vote matches the user's id, the user is returned unchanged. A null
                    // statistic means the like count is skipped, while userVote is still set.
                    it.data?.firstOrNull { vote -> vote.relationId == user.id }?.let { vote ->
                        user.userVote = vote.userVote
                        user.statistic?.profileLikes = vote.likes
                    }
                    user
                }
                .onErrorReturn { user }
        }
    }

    fun unblockUser(userId: Long): Observable<Resource<*>> {
        return mApi.unblockUser(mUserStorage.userId, userId)
            .map<Resource<*>> {
                // Tracked only when the unblock request succeeds.
                Analytics.SocialInteraction.trackUnblockUser()
                Resource.success(null)
            }.onErrorReturnResource()
    }

    fun activateEmail(key: String): Observable<Resource<Boolean>> {
        // Any success yields true, whatever the response contains.
        return mApi.updateEmail(ActivateProfileRequest(key))
            .composeAsyncSchedulers()
            .map<Resource<Boolean>> { Resource.success(true) }.onErrorReturnResource()
    }
}
