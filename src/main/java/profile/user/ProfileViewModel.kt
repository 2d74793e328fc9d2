/*
 * Drives a user profile screen: it resolves which user is shown, loads that user, then pages the
 * selected tab's article list (bookmarks, comments or likes) from ProfileArticleListRepository
 * into one PageAdapterList. A list loads only after the user has loaded with the Default status,
 * and the first page's emptiness switches the list place to a recommendations variant. EventBus
 * events for bookmarks, likes, dislikes and avatars patch or reload the list for as long as the
 * model is registered. Block, unblock, report and sign-out run through dialogs and interactors.
 * initUser must run before observeUser, because every load uses profileUserId.
 */
package profile.user

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ListItem
import app.extensions.createPage
import app.extensions.filterArticlePreviews
import app.storage2.AppStorage
import app.storage2.UserStorage
import app.ui.events.AddToFavoriteEvent
import app.ui.events.ArticleDislikedItemEvent
import app.ui.events.ArticleLikedEvent
import app.ui.events.AvatarUploadedEvent
import app.ui.events.RemoveBookmarkItemEvent
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.User
import com.caldarel.android.core.model.UserStatus
import com.caldarel.android.core.model.status
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.screens.profile.user.ProfileTabType
import com.caldarel.android.ui.screens.profile.user.ProfileTabType.Bookmarks
import com.caldarel.android.ui.screens.profile.user.ProfileTabType.Comments
import com.caldarel.android.ui.screens.profile.user.ProfileTabType.Likes
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import com.caldarel.android.utils.AndroidUtils
import app.media.SchedulerUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import session.IdUtils

/**
 * The constructor gives MY_BOOKMARKS as the starting place, and updatePlace replaces it once a
 * first page arrives. The model is also pageAdapter's PageDataSource, so the adapter calls back
 * into loadPage.
 */
class ProfileViewModel @Inject constructor() :
    ArticleListViewModel(ArticleViewPlace.MY_BOOKMARKS), PageDataSource {

    @Inject
    lateinit var userAccountInteractor: UserAccountInteractor
    @Inject
    lateinit var mUserStorage: UserStorage
    @Inject
    lateinit var mUserInteractor: UserInteractor
    @Inject
    lateinit var mProfileListRepository: ProfileArticleListRepository
    @Inject
    lateinit var mAppSettingsStorage: AppStorage
    @Inject
    lateinit var idUtils: IdUtils

    /**
     * Set only in initUser; the tab indices, place choice, analytics and every event handler
     * branch on it.
     */
    var isMyProfile = false
        private set
    /**
     * Stays null until initUser applies the first tab; while null, updatePlace falls back to
     * MY_PROFILE and isTypeVisible returns false.
     */
    private var tabType: ProfileTabType? = null
    /**
     * Holds the pager index, not the enum ordinal: for another user's profile it is the ordinal
     * minus one. For example, a tab with ordinal 2 gets position 1, and tabFromIndex(1) maps back
     * to ordinal 2.
     */
    val tabPosition = MutableLiveData<Int>()
    val emptyState = MutableLiveData<Boolean>()
    /**
     * Armed by sendFeedbackEmail on a background thread and consumed by the next onResume.
     */
    private var showDialogOnResume = false

    private val userMutable = MutableLiveData<User>()

    /**
     * Read marks are shown on the recommendations that replace an empty tab; the user's own lists
     * hold only articles already bookmarked, liked or commented.
     */
    val articleReadStateEnable = MutableLiveData<Boolean>()

    /**
     * Created with this model as its data source and tied to viewModelScope, so its work ends with
     * the model.
     */
    private val pageAdapter = PageAdapterList(this, viewModelScope)
    val pageAdapterLive: LiveData<PageAdapterList> = MutableLiveData<PageAdapterList>(pageAdapter)
    /**
     * -1 means not yet initialised; initUser acts only while it holds -1, so later calls are
     * ignored.
     */
    private var profileUserId: Long = -1
    /**
     * Set by setPendingRefresh and applied by observeUser, and only once the user is active.
     */
    private var pendingRefresh = false

    /**
     * With autoLoad off, nothing loads until resetPage or loadMore is called, which happens only
     * after the user is known to be active. LOADING is posted so the screen waits for the user
     * fetch. Registering with the bus must be paired with the unregister in onCleared, or the bus
     * keeps the model reachable.
     */
    init {
        pageAdapter.autoLoad = false
        pageAdapter.resetOnReload = true
        pageAdapter.pageSize = 1
        pageAdapter.errorVisible = true
        processStateMutable.postValue(ProcessViewModelState.LOADING)
        EventBus.getDefault().register(this)
        profileUserId = -1
    }

    /**
     * A userId of 0 means the signed-in user. For example, initUser(0) with stored id 42 gives
     * profileUserId 42, isMyProfile true and the Bookmarks tab, while initUser(7) gives the
     * Comments tab. No user is loaded yet, so applyTab does not load a page here; loadUser does
     * that later.
     */
    fun initUser(userId: Long) {
        if (profileUserId == -1L) {
            profileUserId = if (userId == 0L) mUserStorage.userId else userId
            isMyProfile = mUserStorage.userId == profileUserId
            applyTab(if (isMyProfile) Bookmarks else Comments)
        }
    }

    val currentUser: User?
        get() = userMutable.value

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Does nothing unless the feedback flow armed the flag.
     */
    override fun onResume() {
        if (showDialogOnResume) {
            showUnblockDialog()
        }
    }

    /**
     * Reselecting the current tab is a no-op, so there is no reload and no repeated analytics. The
     * repository gets the tab before resetPage so that the first request is for the new tab. An
     * inactive user gets no page load.
     */
    private fun applyTab(tab: ProfileTabType) {
        if (tabType != tab) {
            tabType = tab
            tabPosition.value = if (isMyProfile) tab.ordinal else tab.ordinal - 1
            mProfileListRepository.setTabType(tab)
            trackTabAnalytics()
            if (isUserActive) {
                resetPage()
            }
        }
    }

    /**
     * False while no user has loaded and for any status other than Default.
     */
    private val isUserActive: Boolean
        private get() = userMutable.value != null && userMutable.value!!.status === UserStatus.Default

    /**
     * On success the user is published whatever its status, but the repository and list are set up
     * only for Default, with setUser running before resetPage. A failed reload after a user is
     * already shown keeps the current state, and ERROR appears only when nothing has been shown.
     * dismissDialog runs in both branches.
     */
    private fun loadUser(userId: Long) {
        val disposable = mUserInteractor.getUser(userId)
            .observeOn(SchedulerUtils.mainThread())
            .subscribe { resource ->
                if (resource.status === Resource.Status.SUCCESS) {
                    processStateMutable.setValue(ProcessViewModelState.DATA)
                    userMutable.setValue(resource.data)
                    val user = resource.data
                    if (user?.status === UserStatus.Default) {
                        mProfileListRepository.setUser(isMyProfile, resource.data)
                        resetPage()
                    }
                } else {
                    if (userMutable.getValue() == null) {
                        processStateMutable.setValue(ProcessViewModelState.ERROR)
                    }
                }
                dismissDialog()
            }
        disposable.addSubscription()
    }

    /**
     * The flag is cleared before loading so the refresh runs once.
     */
    private fun applyPendingRefresh() {
        if (pendingRefresh && isUserActive) {
            pendingRefresh = false
            loadMore()
        }
    }

    /**
     * Called only for page 1. For example, an EMPTY first page on another user's Likes tab gives
     * OTHER_LIKES_RECOM and articleReadStateEnable true. The place must be set before
     * isRecommendedPlace is read, because that getter reads the place just stored.
     */
    private fun updatePlace(isEmpty: Boolean) {
        emptyState.postValue(isEmpty)
        val place = when (tabType) {
            Bookmarks -> if (isEmpty) {
                if (isMyProfile) ArticleViewPlace.MY_BOOKMARKS_RECOM else ArticleViewPlace.OTHER_BOOKMARKS_RECOM
            } else {
                if (isMyProfile) ArticleViewPlace.MY_BOOKMARKS else ArticleViewPlace.OTHER_BOOKMARKS
            }
            Comments -> if (isEmpty) {
                if (isMyProfile) ArticleViewPlace.MY_COMMENTS_RECOM else ArticleViewPlace.OTHER_COMMENTS_RECOM
            } else {
                if (isMyProfile) ArticleViewPlace.MY_COMMENTS else ArticleViewPlace.OTHER_COMMENTS
            }
            Likes -> if (isEmpty) {
                if (isMyProfile) ArticleViewPlace.MY_LIKES_RECOM else ArticleViewPlace.OTHER_LIKES_RECOM
            } else {
                if (isMyProfile) ArticleViewPlace.MY_LIKES else ArticleViewPlace.OTHER_LIKES
            }
            else -> ArticleViewPlace.MY_PROFILE
        }
        setArticleListPlace(place)
        articleReadStateEnable.postValue(isRecommendedPlace)
    }

    /**
     * Fetches the user only when no active user is cached, so observing again does not refetch.
     * The pending refresh applies only if the user is already active, since loadUser finishes
     * asynchronously.
     */
    fun observeUser(): LiveData<User> {
        if (!isUserActive) {
            loadUser(profileUserId)
        }
        applyPendingRefresh()
        return userMutable
    }

    /**
     * Shows LOADING again before refetching, unlike the plain fetch in observeUser.
     */
    fun refreshUser() {
        processStateMutable.postValue(ProcessViewModelState.LOADING)
        loadUser(profileUserId)
    }

    /**
     * Reloads the list rather than inserting the item, and only when the own Bookmarks tab is
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddBookmarkItem(event: AddToFavoriteEvent) {
        if (isMyProfile && isTypeVisible(ListType.Favorite)) {
            loadMore()
        }
    }

    /**
     * Skipped while recommendations are shown, since those items are not the user's own likes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleDislikedItem(event: ArticleDislikedItemEvent) {
        if (isMyProfile && isTypeVisible(ListType.Like) && !isRecommendedPlace) {
            removeItemIfPresent(event.item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleLikedItem(event: ArticleLikedEvent) {
        if (isMyProfile && isTypeVisible(ListType.Like)) {
            loadMore()
        }
    }

    /**
     * The user object is changed in place and then set again so that observers are notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onAvatarUploaded(event: AvatarUploadedEvent) {
        val user = currentUser
        if (isMyProfile && user != null) {
            user.avatar = event.user.avatar
            userMutable.setValue(user)
        }
    }

    /**
     * Follows the same rule as the dislike handler, but for the Bookmarks tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveBookmarkItem(event: RemoveBookmarkItemEvent) {
        if (isMyProfile && isTypeVisible(ListType.Favorite) && !isRecommendedPlace) {
            removeItemIfPresent(event.item)
        }
    }

    /**
     * Built from the adapter's items filtered to article previews, together with the adapter's
     * current page.
     */
    override fun getArticleActions(): ArticleListInfo? {
        return pageAdapter.items.filterArticlePreviews().createPage(pageAdapter.page)
    }

    /**
     * Offline, the adapter shows its error state without calling the repository.
     */
    override fun loadPage(page: Int) {
        if (AndroidUtils.isOnline(context)) {
            jobTracker.launch {
                val quotes = mProfileListRepository.loadPage(page)
                handlePage(page, quotes)
            }
        } else {
            pageAdapter.handleError()
        }
    }

    /**
     * EMPTY and SUCCESS both go to the adapter; only page 1 decides the place. Statuses other than
     * EMPTY, SUCCESS and ERROR are ignored.
     */
    private fun handlePage(page: Int, quotes: Resource<List<ListItem>>) {
        when (quotes.status) {
            Resource.Status.EMPTY, Resource.Status.SUCCESS -> {
                if (page == 1) {
                    updatePlace(quotes.status === Resource.Status.EMPTY)
                }
                pageAdapter.handleResult(quotes.data)
            }
            Resource.Status.ERROR -> pageAdapter.handleError()
            else -> {}
        }
    }

    /**
     * The positive button is bound to loadingMutable, and blockUser sets that to true and then
     * false around the request.
     */
    fun showBlockConfirm(context: Context) {
        val builder: WLAlertDialog.Builder = WLAlertDialog.Builder(context)
        builder.setTitle(R.string.alert_action_block)
        builder.setMessage(buildBlockMessage(context))
        builder.setPositiveButtonWithProgress(
            R.string.alert_action_block, loadingMutable
        ) {
            blockUser(context)
        }
        builder.setNegativeButton(R.string.alert_action_cancel, null)
        builder.showDialog()
    }

    /**
     * Requires a loaded user because of the !! on userMutable. On success it reloads the user so
     * the screen gets the status from the server. On failure it sets DATA and posts the message.
     */
    private fun blockUser(activity: Context) {
        loadingMutable.postValue(true)
        val disposable = mUserInteractor.blockUser(userMutable.value!!)
            .observeOn(SchedulerUtils.mainThread())
            .subscribe { resource ->
                loadingMutable.setValue(false)
                if (resource.isSuccess) {
                    dismissDialog()
                    Analytics.UserBehaviour.trackOtherProfileBlock()
                    showBlockedDialog(activity)
                    loadUser(profileUserId)
                } else {
                    processStateMutable.value = ProcessViewModelState.DATA
                    postMessage(resource.message!!)
                }
            }
        disposable.addSubscription()
    }

    /**
     * Needs only profileUserId, not a loaded user; success goes through refreshUser, which shows
     * LOADING.
     */
    fun unblockUser() {
        val disposable = mUserInteractor.unblockUser(profileUserId)
            .observeOn(SchedulerUtils.mainThread())
            .subscribe { resource ->
                if (resource.isSuccess) {
                    refreshUser()
                } else {
                    showToastText(resource.message!!)
                }
            }
        disposable.addSubscription()
    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    fun openPayment(context: Context) {
        Navigator.openPayment(context as Activity)
    }

    /**
     * Logs out through the account interactor, which clears the local data once the server has
     * ended the session; the main screen then starts again as a guest's.
     */
    fun onSignOutClick() {
        loadingMutable.postValue(true)
        userAccountInteractor.logout()
            .compose(SchedulerUtils.applySchedulers())
            .subscribe { resource ->
                loadingMutable.setValue(false)
                if (resource.isSuccess) {
                    App.currentActivity?.let { Navigator.restartMainScreen(it) }
                } else {
                    postMessage(resource.message)
                }
            }.addSubscription()
    }

    /**
     * The choices are listed in the same order as reportReasons, and the send handler reads
     * settings again at the selected index, so the list must not change while the dialog is open.
     * The input text is required by the !! in the handler.
     */
    fun showReportDialog(context: Context) {
        val builder: WLAlertDialog.Builder = WLAlertDialog.Builder(context)
        builder.setTitle(R.string.complaint_to)
        builder.setMessage(R.string.dialog_msg_choice_offensive)
        val settings = mAppSettingsStorage.settings!!
        val reportReasons = settings.reportReasons!!
        val reasons = ArrayList<String>(reportReasons.size)
        for (reason in reportReasons) {
            reasons.add(reason.title)
        }
        builder.setChoices(reasons)
        builder.setHintInput(R.string.enter_your_email, true)
        builder.setPositiveButton(R.string.alert_action_send) { result ->
            val selectedTitle = mAppSettingsStorage.settings!!.reportReasons!![result.getSelectedIndex()].title
            Analytics.UserBehaviour.trackReportUserSubmit(selectedTitle)
            sendFeedback(selectedTitle, result.getInputText()!!)
            dismissDialog()
        }
        builder.setNegativeButton(R.string.alert_action_cancel)
        builder.showDialog()
    }

    /**
     * Runs on the background executor, so the flag and the string building in sendFeedbackEmail
     * happen off the main thread.
     */
    private fun sendFeedback(reason: String, message: String) {
        executors.backgroundThread.execute { sendFeedbackEmail(reason, message) }
    }

    private fun sendFeedbackEmail(reason: String, message: String) {
        // Set before the email screen opens. The onResume on the way back then shows the unblock dialog.
        showDialogOnResume = true
        val additionalData = AndroidUtils.getDeviceInfo(idUtils)
        val reasonLabel = context.getString(R.string.feedback_reason_label)
        val feedbackLabel = context.getString(R.string.feedback)
        val profileLink = context.getString(R.string.profile_link)
        // The body joins the reason, the typed message, a profile link ending in the current
        // user's id, and the device info, one label per line. currentUser must be loaded here.
        val text = reasonLabel + ": " + reason + "\n" +
                feedbackLabel + ": " + message + "\n" +
                profileLink + ": " + "https://profiles.example/profile/" + currentUser!!.id +
                "\n\n" + additionalData
        // A current activity must exist, or this throws.
        val activity = App.currentActivity!!
        val feedbackTitlePrefix = context.getString(R.string.complaint_to)
        val feedbackSubject = context.getString(R.string.feedback_subject)
        Navigator.sendEmail(
            activity,
            "feedback@support.example",
            "$feedbackTitlePrefix $feedbackSubject",
            text,
            ""
        )
    }

    /**
     * Bookmarks is tracked the same way for both kinds of profile, while Likes and Comments are
     * split by isMyProfile.
     */
    private fun trackTabAnalytics() {
        when (tabType) {
            Bookmarks -> Analytics.ScreenAnalytics.trackFavoritesScreen()
            Likes -> if (isMyProfile) {
                Analytics.UserBehaviour.trackProfileLikes()
            } else {
                Analytics.UserBehaviour.trackOtherProfileLikes()
            }
            Comments -> if (isMyProfile) {
                Analytics.UserBehaviour.trackProfileComments()
            } else {
                Analytics.UserBehaviour.trackOtherProfileComments()
            }
            else -> {}
        }
    }

    /**
     * If the removal leaves only placeholders, the list reloads so the first page can report EMPTY
     * and switch to recommendations.
     */
    private fun removeItemIfPresent(item: ListItem) {
        if (pageAdapter.removeItem(item)) {
            if (pageAdapter.hasOnlyPlaceholders()) {
                loadMore()
            }
        }
    }

    /**
     * Returns true only when the selected tab matches the given list type.
     */
    private fun isTypeVisible(type: ListType): Boolean {
        when (tabType) {
            Bookmarks -> return type === ListType.Favorite
            Likes -> return type === ListType.Like
            Comments -> return type === ListType.Comment
            else -> {}
        }
        return false
    }

    private fun showBlockedDialog(activity: Context) {
        val builder: WLAlertDialog.Builder = WLAlertDialog.Builder(activity)
        builder.setTitle(R.string.user_blocked)
        builder.setMessage(R.string.alert_text_block_success)
        builder.setPositiveButton(R.string.alert_action_ok)
        builder.build()
    }

    /**
     * The flag is cleared first so that a later resume does not show the dialog again.
     */
    private fun showUnblockDialog() {
        showDialogOnResume = false
        val builder: WLAlertDialog.Builder = WLAlertDialog.Builder(context)
        builder.setTitle(R.string.alert_title_unblock)
        builder.setMessage(R.string.alert_text_unblock)
        builder.setPositiveButton(R.string.alert_action_ok, null)
        builder.showDialog()
    }

    /**
     * Joins three strings, with a space after the first and a comma after the second.
     */
    private fun buildBlockMessage(activity: Context): String {
        return activity.getString(R.string.alert_text_block_your) + " " +
                activity.getString(R.string.alert_text_block_profile) + ", " +
                activity.getString(R.string.alert_text_block_mark)
    }

    fun selectTabByIndex(index: Int) {
        applyTab(tabFromIndex(index))
    }

    /**
     * Only position 0 arms the refresh; any other position clears it.
     */
    fun setPendingRefresh(position: Int) {
        pendingRefresh = position == 0
    }

    // Other users' profiles have no bookmarks tab, so their indices are shifted by one
    private fun tabFromIndex(index: Int): ProfileTabType {
        return ProfileTabType.values()[index + if (isMyProfile) 0 else 1]
    }

    /**
     * True for the six RECOM places that updatePlace chooses when a first page is empty.
     */
    private val isRecommendedPlace: Boolean
        private get() = when (getArticleListPlace()) {
            ArticleViewPlace.MY_BOOKMARKS_RECOM, ArticleViewPlace.OTHER_BOOKMARKS_RECOM, ArticleViewPlace.MY_COMMENTS_RECOM, ArticleViewPlace.OTHER_COMMENTS_RECOM, ArticleViewPlace.MY_LIKES_RECOM, ArticleViewPlace.OTHER_LIKES_RECOM -> true
            else -> false
        }

    /**
     * Used when the tab or user changes, through the adapter's resetAndLoad.
     */
    private fun resetPage() {
        pageAdapter.resetAndLoad()
    }

    /**
     * Used by the event handlers and the pending refresh, through the adapter's reload.
     */
    private fun loadMore() {
        pageAdapter.reload()
    }
}
