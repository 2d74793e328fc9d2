/*
 * Runs the comments screen for one article: loads its comments in Popular or All order into a
 * single PageAdapterList, and handles writing, replying, editing, deleting, reporting, blocking
 * and article subscription. setUp must come first, since it fixes articleId while that is still 0,
 * and sets the tab titles and any draft or reply target. Results from loadPage pass through
 * onCommentsLoaded, updateSortType and showList on the main thread. currentSortType,
 * replyCommentId and inputMessageState are shared: replyCommentId picks the comment to scroll to
 * after a load, and inputMessageState decides what onSendComment does. The view reacts to the
 * LiveData fields.
 */
package com.caldarel.android.ui.screens.comment.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ListItem
import app.core.SingleEventLiveData
import com.caldarel.android.App
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.CommentsInteractor
import com.caldarel.android.core.interceptor.TempMessageRepository
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.Comment
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.caldarel.android.core.model.ReportReason
import com.caldarel.android.core.model.RequestPhotoSource
import com.caldarel.android.core.model.TempMessage
import com.caldarel.android.core.model.User
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.notification.PushType
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.screens.common.CommentsViewModelHelper
import com.caldarel.android.ui.utils.adapter.PageDataSource
import com.caldarel.android.ui.utils.adapter.AdapterList
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.widget.MessageInputView
import com.caldarel.android.ui.widget.dialog.ActionSheetDialog
import com.caldarel.android.ui.widget.dialog.DialogItem
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import com.caldarel.android.utils.AndroidUtils
import app.core.managers.RemoteConfigManager
import events.CommentDeletedEvent
import app.ui.events.KeyboardVisibleEvent
import app.extensions.setValueDelayed
import app.extensions.createPage
import app.extensions.filterArticlePreviews
import app.extensions.getStringById
import app.media.NotificationPermissions
import app.media.SchedulerUtils
import com.caldarel.android.ui.widget.empty.EmptyItem
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage2.UserStorage

/**
 * Serves as the list's page source and as the listener for comment rows, the message input and the
 * subscribe row. The EventBus registration follows onResume and onPause, and is dropped again in
 * onCleared.
 */
class CommentsListViewModel @Inject constructor(
) : ArticleListViewModel(ArticleViewPlace.COMMENTS_RECOM), PageDataSource, CommentListener,
    MessageInputView.MessageListener, SubscribeInCommentsAdapter.SubscribeActionListener {

    /**
     * The ordinal is the tab index. onTabSelected maps a position through values(), and
     * updateSortType posts the ordinal back, so Popular is tab 0 and All is tab 1. This matches
     * the order of the titles set in setUp.
     */
    enum class SortType {
        Popular,
        All,
    }

    /**
     * Decides what onSendComment does with the text. Create and Reply both create a comment, with
     * Reply passing replyComment as the parent. Edit updates replyComment.
     */
    enum class InputMessageState {
        Create,
        Edit,
        Reply
    }

    /**
     * Adapter position to scroll to. isHighlight is true when it comes from a list result and
     * false when it comes from a scroll to the input.
     */
    class ScrollRequest(val moveToPosition: Int, val isHighlight: Boolean)

    companion object {
        // The notification permission dialog is offered once per process
        private var notificationDialogShown = false
    }

    @Inject lateinit var mCommentInteractor: CommentsInteractor
    @Inject lateinit var mUserInteractor: UserInteractor
    @Inject lateinit var mUserStorage: UserStorage
    @Inject lateinit var mTempMessageInteractor: TempMessageRepository
    @Inject lateinit var mRemoteConfigManager: RemoteConfigManager
    @Inject lateinit var mArticleInteractor: ArticleInteractor
    @Inject lateinit var commentsViewModelHelper: CommentsViewModelHelper

    private lateinit var reportReasons: List<ReportReason>
    /**
     * Id of the comment to scroll to after the next list result; 0 or less means none. A positive
     * value also forces the All sort in updateSortType, and showList resets it to 0.
     */
    private var replyCommentId: Long = 0
    /**
     * Lets onFirstDataLoaded act only once for this view model.
     */
    private var isFirstDataShown = false
    private var replyComment: Comment? = null
    /**
     * Created on the first getCommentsList call. Later calls reload the list instead of creating
     * another LiveData.
     */
    private var liveData: LiveData<PageAdapterList>? = null
    /**
     * Recommendations are fetched at most once, when All comes back empty.
     */
    private var recommendationsRequested = false
    private var articleId: Long = 0
    /**
     * The open event is tracked on the first loadPage result only, whatever its status.
     */
    private var isOpenTracked = false
    private var isArticleBookmarked: Boolean? = null
    /**
     * Carries the article title. It is set from setUp and posted again from each loaded result
     * that has a title.
     */
    val articleIdLiveData = MutableLiveData<String>()
    val isSubscribedLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val commentsScrollRequestLiveData = SingleEventLiveData<ScrollRequest>()
    val scrollCommentsListToInputLiveData = SingleEventLiveData<Boolean>()
    val progressInputLiveData = SingleEventLiveData<Boolean>()
    val sendRequestLiveData = SingleEventLiveData<String>()
    val photoTypeLiveData = SingleEventLiveData<RequestPhotoSource>()
    val showSortSelectDialogLiveData = SingleEventLiveData<Boolean>()
    /**
     * Tells the input view which comment to prefill or reply to, and in which state.
     */
    val inputMessageLiveData = SingleEventLiveData<Pair<Comment?, InputMessageState>>()
    private val progressLiveData = MutableLiveData<Boolean>()
    /**
     * Popular by default. updateSortType may switch it to All before results are shown.
     */
    private var currentSortType: SortType = SortType.Popular
    private var inputMessageState: InputMessageState = InputMessageState.Create
    /**
     * Tab titles, in SortType order.
     */
    var container = MutableLiveData<List<String>>()
        private set
    /**
     * Holds whether the last loaded list had a popular comment (see checkHasPopular).
     * changeSortType reads it to choose the sort.
     */
    var articleHasImageLiveData = MutableLiveData<Boolean>().apply { value = false }
        private set
    /**
     * Index of the selected tab, equal to the current SortType ordinal.
     */
    var selectedIndexTabLiveData = MutableLiveData<Int>().apply { value = 0 }
        private set
    /**
     * The one list the view shows; this view model is passed in as its page source.
     */
    private val pageAdapterList =
        PageAdapterList(this, viewModelScope).apply {
            // Error and progress state rows only; each load replaces the whole list.
            hideStateElements(AdapterList.StateElement.Skeleton)
            resetOnReload = true
        }
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Turns on push delivery of comment notifications, then removes the subscribe prompt row from
     * the list.
     */
    override fun onOpenSubscriptions() {
        subscribeToNotifications()
        updateSubscribeItem()
    }

    /**
     * Removes the subscribe prompt row without changing any settings.
     */
    override fun onHideSubscribe() {
        updateSubscribeItem()
    }

    /**
     * The page is not used: every call fetches the whole list for the current sort type in the
     * background and then posts one process state.
     */
    override fun loadPage(page: Int) {
        launchInBackgroundSuspend {
            // Popular and All come from separate interactor calls. Each result carries the
            // comments together with article data.
            val resource = when (currentSortType) {
                SortType.Popular -> mCommentInteractor.getPopularComments(articleId)
                SortType.All -> mCommentInteractor.getComments(articleId)
            }
            val state = when (resource.status) {
                // When items are already shown, the error becomes a message and the screen stays
                // in DATA. When only placeholders are shown, the whole screen goes to ERROR.
                Resource.Status.ERROR -> {
                    showListError()
                    if (!pageAdapterList.hasOnlyPlaceholders()) {
                        postMessage(context.getString(2131951953))
                        BaseViewModel.ProcessViewModelState.DATA
                    } else {
                        BaseViewModel.ProcessViewModelState.ERROR
                    }
                }
                // An EMPTY status opens the not-found screen for this article, while the state
                // stays DATA.
                Resource.Status.EMPTY -> {
                    goToNotFound()
                    BaseViewModel.ProcessViewModelState.DATA
                }
                else -> {
                    val data = resource.data
                    if (data != null) {
                        isSubscribedLiveData.postValue(data.isSubscribed)
                        reportReasons = data.reportReasons
                        isArticleBookmarked = data.isSubscribed
                        val title = data.title
                        if (title != null) {
                            articleIdLiveData.postValue(title)
                        }
                        // An empty Popular result falls back to All, which loads again; an empty
                        // All result shows recommendations instead. Example: an article with no
                        // comments at all gives a Popular load, then an All load, then the
                        // recommendation list.
                        if (data.comments.isNotEmpty()) {
                            onCommentsLoaded(data.comments)
                        } else if (currentSortType == SortType.Popular) {
                            changeSortType(SortType.All)
                        } else {
                            requestRecommendations()
                        }
                        BaseViewModel.ProcessViewModelState.DATA
                    } else {
                        // A status that is neither ERROR nor EMPTY but has no data posts a null
                        // state.
                        null
                    }
                }
            }
            processStateMutable.postValue(state)
            // Tracked once, on the first result of any status. A missing title is sent as an empty
            // string.
            if (!isOpenTracked) {
                isOpenTracked = true
                Analytics.SocialInteraction.trackCommentsOpen(articleId, resource.data?.title ?: "")
            }
        }
    }

    /**
     * The comment row calls onAvatarClick and onUserClick for its author, onReplyClick from the
     * like counter and onLikeClick from the dislike counter; replying goes through the menu.
     */
    override fun onAvatarClick(comment: Comment) {
        commentsViewModelHelper.openCommentAuthorProfile(comment)
    }

    override fun onUserClick(comment: Comment) {
        commentsViewModelHelper.openCommentAuthorProfile(comment)
    }

    override fun onReportClick(comment: Comment) {
        showReportDialog(context, comment)
    }

    override fun onReplyClick(comment: Comment) {
        commentsViewModelHelper.likeComment(comment)
    }

    override fun onLikeClick(comment: Comment) {
        commentsViewModelHelper.dislikeComment(comment)
    }

    override fun onAttachRequested(view: View) {
        showSourcePopup(view.context)
    }

    /**
     * Signed-in users outside limited mode get the action menu; anyone else only copies the text.
     * The long click is always consumed.
     */
    override fun onCommentLongClick(view: View, comment: Comment): Boolean {
        if (!App.isLimitedMode() && mUserStorage.hasToken()) {
            showCommentMenu(view.context, comment)
        } else {
            AndroidUtils.copyToClipboard(comment.text, true)
        }
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the EventBus registration made in onResume.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // Any dialog still held is closed first, with the notification setting tracked, and then
        // keyboard events are received again.
        dismissCommentDeleteDialog()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardVisibleChanged(event: KeyboardVisibleEvent) {
        // A shown keyboard while data is on screen posts false to
        // scrollCommentsListToInputLiveData.
        if (event.visible) {
            if (processState.value == BaseViewModel.ProcessViewModelState.DATA) {
                scrollCommentsListToInputLiveData.setValue(false)
            }
        }
    }

    /**
     * The first call wraps pageAdapterList in LiveData. Every later call resets and reloads the
     * same list before returning it.
     */
    fun getCommentsList(): LiveData<PageAdapterList> {
        if (liveData == null) {
            liveData = MutableLiveData(pageAdapterList)
        } else {
            refreshList()
        }
        return liveData!!
    }

    fun onTabSelected(position: Int) {
        // The position must be 0 or 1, the SortType ordinals; any other index throws.
        changeSortType(SortType.values()[position])
    }

    /**
     * Does nothing when the type is unchanged. Otherwise updateSortType may still override the new
     * type before the list is reset and reloaded: Popular becomes All when no popular comment was
     * seen or a reply target is set.
     */
    private fun changeSortType(type: SortType) {
        if (currentSortType != type) {
            currentSortType = type
            val v = articleHasImageLiveData.value ?: false
            updateSortType(v)
            pageAdapterList.resetAndLoad()
        }
    }

    private fun updateSortType(hasPopular: Boolean) {
        // Popular survives only with no reply target and hasPopular true; every other case gives
        // All. Example: Popular with replyCommentId 42 becomes All, since findCommentPosition runs
        // only for the All list.
        val type = if (replyCommentId <= 0L) {
            if (currentSortType == SortType.Popular && !hasPopular || currentSortType == SortType.All) {
                SortType.All
            } else {
                SortType.Popular
            }
        } else {
            SortType.All
        }
        currentSortType = type
        selectedIndexTabLiveData.postValue(type.ordinal)
    }

    private fun scrollToPosition(position: Int, highlight: Boolean) {
        // Negative positions mean there is no target, and nothing happens. Position 0 scrolls
        // without the request to scroll to the input. setValueDelayed delivers the request after
        // 400 ms.
        if (position >= 0) {
            if (position > 0) {
                scrollCommentsListToInputLiveData.postValue(false)
            }
            commentsScrollRequestLiveData.setValueDelayed(ScrollRequest(position, highlight), 400L)
        }
    }

    fun setUp(articleId: Long, commentId: Long, articleTitle: String?, openState: CommentsListScreenOpenState) {
        // Notifications for the passed article are cancelled on every call. The first-time setup
        // runs only while articleId is 0, so a repeated call keeps the article, draft and reply
        // target.
        cancelNotifications(articleId)
        if (this.articleId == 0L) {
            replyCommentId = commentId
            this.articleId = articleId
            articleIdLiveData.value = articleTitle
            container.value = listOf(
                context.getString(mRemoteConfigManager.popularTitle),
                context.getString(2131951859)
            )
            // The draft lookup runs off the main thread. setInputMessage uses postValue, so it may
            // be called from here.
            executors.backgroundThread.execute {
                // A saved draft wins over the reply target
                val message = mTempMessageInteractor.getMessage(articleId)
                // With no draft outside Create mode, Reply mode with a positive commentId prefills
                // a reply to a Comment built from that id. Otherwise, when a draft exists or the
                // mode is Create, the draft (possibly null) opens in Create state.
                if (message == null && openState != CommentsListScreenOpenState.Create) {
                    if (commentId > 0L && openState == CommentsListScreenOpenState.Reply) {
                        setInputMessage(Comment(commentId), InputMessageState.Reply)
                    }
                } else {
                    setInputMessage(message?.castToComment(), InputMessageState.Create)
                }
            }
        }
        // A nonzero commentId always switches to All, whether or not this is the first setup.
        if (commentId != 0L) {
            changeSortType(SortType.All)
        }
    }

    fun loadComments() {
        // LOADING is posted before the list is cleared and loaded again.
        processStateMutable.postValue(BaseViewModel.ProcessViewModelState.LOADING)
        commentsListInternalLoad()
        pageAdapterList.resetAndLoad()
    }

    private fun commentsListInternalLoad() {
    }

    /**
     * Called after a comment is created or edited successfully.
     */
    fun reloadComments() {
        commentsListInternalLoad()
        pageAdapterList.reload()
    }

    /**
     * Used after blocking a user or deleting a comment, and on repeated getCommentsList calls.
     */
    private fun refreshList() {
        commentsListInternalLoad()
        pageAdapterList.resetAndLoad()
    }

    private fun updateSubscribeItem() {
        pageAdapterList.removeItemsOfType(ListType.SubscribeInComments)
    }

    private fun showListError() {
        pageAdapterList.handleError()
    }

    /**
     * Only in Popular does this switch to All with the comment as the scroll target; in All it
     * does nothing.
     */
    fun onShowRepliesClick(comment: Comment) {
        if (currentSortType == SortType.Popular) {
            openInAllComments(comment)
        }
    }

    fun openInAllComments(comment: Comment) {
        replyCommentId = comment.id
        changeSortType(SortType.All)
    }

    /**
     * In Popular, switching to All reloads the list and scrolls to the comment via replyCommentId.
     * In All the comment is already listed, so the list scrolls straight to it.
     */
    private fun replyTo(comment: Comment) {
        setInputMessage(comment, InputMessageState.Reply)
        if (currentSortType == SortType.Popular) {
            openInAllComments(comment)
        } else {
            scrollInputMessageToList(comment)
        }
    }

    private fun startEdit(comment: Comment) {
        setInputMessage(comment, InputMessageState.Edit)
        scrollInputMessageToList(comment)
    }

    /**
     * Scrolls only when the comment is found in the list, and without highlight.
     */
    private fun scrollInputMessageToList(comment: Comment) {
        var idx = pageAdapterList.indexOfItem(comment)
        if (idx > -1) {
            scrollToPosition(idx, false)
        }
    }

    /**
     * Stores the target comment and state for onSendComment, then tells the input view.
     */
    private fun setInputMessage(comment: Comment?, state: InputMessageState) {
        replyComment = comment
        inputMessageState = state
        inputMessageLiveData.postValue(Pair(comment, state))
    }

    /**
     * Returns to Create with no target. Used after a successful send and when the comment being
     * edited is deleted.
     */
    private fun resetInput() {
        replyComment = null
        inputMessageState = InputMessageState.Create
        showSortSelectDialogLiveData.postValue(true)
    }

    fun updateReplyCommentId(commentId: Long) {
        replyCommentId = commentId
    }

    /**
     * Drafts are kept only while creating a new comment. In Reply or Edit state, the stored draft
     * for this article is deleted instead.
     */
    override fun onDraftMessage(message: TempMessage?) {
        saveTempMessage(if (inputMessageState != InputMessageState.Create) null else message)
    }

    /**
     * Drafts are keyed by article id. The message id is overwritten with articleId, and a null
     * message deletes that key's draft.
     */
    private fun saveTempMessage(message: TempMessage?) {
        if (message != null) {
            message.id = articleId
            mTempMessageInteractor.insertMessage(message)
        } else {
            mTempMessageInteractor.deleteMessageById(articleId)
        }
    }

    private fun onCommentsLoaded(list: List<Comment>) {
        showComments(list, checkHasPopular(list))
    }

    // A comment counts as popular from 6 likes on
    private fun checkHasPopular(comments: List<Comment>?): Boolean {
        // Example: likes of 2 and 7 give true; likes of 3 and 5 give false. A null or empty list
        // gives false.
        val hasPopular = comments?.firstOrNull { it.likes.get() >= 6 } != null
        setHasPopular(hasPopular)
        return hasPopular
    }

    /**
     * Stored in articleHasImageLiveData, which changeSortType reads later.
     */
    private fun setHasPopular(hasPopular: Boolean) {
        articleHasImageLiveData.postValue(hasPopular)
    }

    /**
     * The sort may change here. Popular with no popular comment in this result becomes All, and
     * the same list is then shown as All with a scroll target.
     */
    private fun showComments(list: List<Comment>, hasPopular: Boolean) {
        updateSortType(hasPopular)
        when (currentSortType) {
            SortType.Popular -> showPopularComments(list)
            SortType.All -> showAllComments(list)
        }
    }

    private fun showPopularComments(list: List<Comment>) {
        showList(list)
    }

    private fun showAllComments(list: List<Comment>) {
        showList(list, findCommentPosition(list))
    }

    private fun showList(list: List<ListItem>, position: Int = -1) {
        // Runs on the main thread. It replaces the list, scrolls to the target if found, and runs
        // the first-data check. It then clears replyCommentId so later loads do not scroll again.
        executors.mainThread.execute {
            isLoadingLiveData.value = when (currentSortType) {
                SortType.Popular -> false
                else -> true
            }
            pageAdapterList.handleResult(list, true)
            scrollToPosition(position, true)
            onFirstDataLoaded(list)
            replyCommentId = 0L
        }
    }

    /**
     * Linear search for a Comment whose id equals replyCommentId, returning its index. It returns
     * -1 when the list is null or empty, no target is set, or nothing matches. Example: target 42
     * in [Comment 17, Comment 42] gives 1.
     */
    private fun findCommentPosition(list: List<ListItem>?): Int {
        if (!list.isNullOrEmpty() && replyCommentId > 0L) {
            var index = 0
            for (item in list) {
                if (item is Comment && item.id == replyCommentId) {
                    return index
                }
                index++
            }
            return -1
        }
        return -1
    }

    /**
     * Only the first shown list counts. If it is empty and the boolean resource is set, the input
     * opens in Create state.
     */
    private fun onFirstDataLoaded(list: List<ListItem>?) {
        if (isFirstDataShown) {
            return
        }
        isFirstDataShown = true
        if (list.isNullOrEmpty() && context.resources.getBoolean(2131034122)) {
            setInputMessage(null, InputMessageState.Create)
        }
    }

    private fun requestRecommendations() {
        // The flag is set before the request, so a later empty load cannot start a second one. The
        // result replaces the list with an empty-state item first, followed by the recommended
        // articles; the item's text depends on limited mode.
        if (recommendationsRequested) {
            return
        }
        recommendationsRequested = true
        mArticleInteractor.getRecommendedOld(articleId).subscribe { list ->
            val items = list.toMutableList<ListItem>()
            items.add(
                0,
                EmptyItem(2131231173, getStringById(if (App.isLimitedMode()) 2131951846 else 2131951845), 2131230969)
            )
            pageAdapterList.handleResult(items, true)
        }.addSubscription()
    }

    private fun goToNotFound() {
        // Navigation is launched on the main dispatcher because loadPage runs in the background.
        viewModelScope.launch(Dispatchers.Main) {
            Navigator.openNotFound(articleId)
        }
    }

    private fun cancelNotifications(articleId: Long) {
        // Clears a shown comment push for this article, keyed by the article id as text.
        NotificationHelper.cancelNotification(PushType.Comment.uniqueId, articleId.toString())
    }

    override fun onSendComment(text: String, file: File?, isImageChanged: Boolean) {
        // Checks run in order: signed in, otherwise the auth screen opens; then network; then
        // image size; then the send. The size limit is uploadImageSizeMax megabytes. Example: with
        // a limit of 5, a file over 5,242,880 bytes is refused.
        if (mUserStorage.hasToken()) {
            when {
                !AndroidUtils.isNetworkAvailable(context) -> {
                    showErrorSnake(getStringById(2131951953))
                }
                file != null && file.length() > 1048576 * mRemoteConfigManager.uploadImageSizeMax -> {
                    val errorMessage = App.context.getString(
                        2131951849,
                        mRemoteConfigManager.uploadImageSizeMax.toString()
                    )
                    showErrorSnake(errorMessage)
                }
                else -> {
                    // Progress is shown before the request; createComment and editComment hide it
                    // in their callbacks. Analytics is tracked before the request, so failed sends
                    // are counted too.
                    progressInputLiveData.postValue(true)
                    analyticTrackSendMessage()
                    when (inputMessageState) {
                        InputMessageState.Create, InputMessageState.Reply -> {
                            createComment(if (inputMessageState == InputMessageState.Reply) replyComment else null, text, file)
                        }
                        InputMessageState.Edit -> {
                            // Edit state is only entered through startEdit with a comment, so
                            // replyComment is set here.
                            editComment(replyComment!!, text, file, isImageChanged)
                        }
                    }
                }
            }
        } else {
            showLoginDialog()
        }
    }

    /**
     * On success the sort switches to All, the new comment becomes the scroll target, the input
     * returns to Create and the list reloads. The parent id is null for a top-level comment.
     */
    private fun createComment(replyComment: Comment?, message: String, imageFile: File?) {
        mCommentInteractor.createComment(articleId, replyComment?.id, message, imageFile).subscribe { resource ->
            progressInputLiveData.postValue(false)
            if (resource.status == Resource.Status.SUCCESS) {
                changeSortType(SortType.All)
                updateReplyCommentId(resource.data!!.id)
                if (imageFile != null) {
                    Analytics.SocialInteraction.trackImageComment()
                }
                resetInput()
                reloadComments()
            } else {
                showErrorSnake(resource.message!!)
            }
        }.addSubscription()
    }

    private fun editComment(comment: Comment, message: String, imageFile: File?, isImageChanged: Boolean) {
        // The last argument is true only when the comment already has an image and the user left
        // it unchanged. On success the edited comment becomes the scroll target.
        mCommentInteractor.updateComment(comment.id, message, imageFile, comment.image != null && !isImageChanged)
            .subscribe { resource ->
                progressInputLiveData.postValue(false)
                if (resource.isSuccess) {
                    updateReplyCommentId(comment.id)
                    resetInput()
                    reloadComments()
                } else {
                    showErrorSnake(resource.message!!)
                }
            }.addSubscription()
    }

    /**
     * The view shows the text posted to sendRequestLiveData.
     */
    private fun showErrorSnake(message: String) {
        sendRequestLiveData.postValue(message)
    }

    fun showLoginDialog() {
        MainActivityHolder.openAuthScreen()
    }

    private fun dismissCommentDeleteDialog() {
        // If dialogRef still holds a dialog, the current notification setting is tracked before
        // the dialog is closed.
        val dialog = dialogRef.get()
        if (dialog != null) {
            shownEnabledNotificationsEvent()
            dialog.dismiss()
        }
    }

    /**
     * Builds the current page from the article preview items in the list.
     */
    override fun getArticleActions() = pageAdapterList.items.filterArticlePreviews().createPage(pageAdapterList.page)

    fun subscribeArticle(context: Context, subscribe: Boolean) {
        // No request is made when the state already matches. Subscribing may first show the
        // notification permission dialog. The LiveData changes only after the interactor reports
        // success.
        if (isSubscribedLiveData.value != subscribe) {
            if (subscribe) {
                checkShowNotificationsPermissions(context)
            }
            mCommentInteractor.setArticleFavorite(articleId, subscribe).subscribe { resource ->
                if (resource.status == Resource.Status.SUCCESS) {
                    isSubscribedLiveData.postValue(subscribe)
                } else {
                    postMessage(resource.message!!)
                }
            }.addSubscription()
        }
    }

    private fun subscribeToNotifications() {
        // Only failures are reported, as a message.
        mUserInteractor.changeSubscribeSettings(DeliveryType.Push, NotificationSubscribeType.Comments, true)
            .subscribe { resource ->
                if (!resource.isSuccess) {
                    postMessage(resource.message!!)
                }
            }.addSubscription()
    }

    fun trackSwitch(isOn: Boolean) {
        if (isOn) {
            Analytics.ContentInteraction.trackSwitchOn()
        } else {
            Analytics.ContentInteraction.trackSwitchOff()
        }
    }

    private fun analyticTrackSendMessage() {
        when (inputMessageState) {
            InputMessageState.Create -> {
                Analytics.SocialInteraction.trackCommentCreate()
            }
            InputMessageState.Reply -> {
                Analytics.SocialInteraction.trackCommentReply()
            }
            InputMessageState.Edit -> {
                Analytics.SocialInteraction.trackCommentEdit()
            }
        }
    }

    private fun showCommentMenu(context: Context, comment: Comment) {
        // Items are added by ownership: edit (own and editable), reply and copy (always), delete
        // (own), and report and block (others' comments). The when below maps the values 0 to 5
        // back to these actions. comment.user must be non-null.
        val dataList = ArrayList<DialogItem>()
        if (mUserStorage.userId == comment.user!!.id && comment.isEditable) {
            dataList.add(DialogItem(0, 2131231128, 2131951843))
        }
        dataList.add(DialogItem(1, 2131231130, 2131951838))
        dataList.add(DialogItem(2, 2131231126, 2131951835))
        if (mUserStorage.userId == comment.user!!.id) {
            dataList.add(DialogItem(3, 2131231127, 2131951836))
        }
        if (comment.user?.id != mUserStorage.userId) {
            dataList.add(DialogItem(4, 2131231131, 2131951786))
            dataList.add(DialogItem(5, 2131231124, 2131951785))
        }
        ActionSheetDialog(context).apply {
            setActions(dataList, object : ActionSheetDialog.ActionListener {
                override fun onActionSelected(pos: Int) {
                    when (pos) {
                        0 -> startEdit(comment)
                        1 -> replyTo(comment)
                        2 -> AndroidUtils.copyToClipboard(comment.text, true)
                        3 -> {
                            // Deleting the comment being edited first drops the edit state, so a
                            // later send does not target a deleted comment.
                            if (comment == replyComment && inputMessageState == InputMessageState.Edit) {
                                resetInput()
                            }
                            deleteComment(comment)
                        }
                        4 -> showReportDialog(context, comment)
                        5 -> showBlockUserDialog(context, comment)
                    }
                }
            })
        }.show()
    }

    private fun showBlockUserDialog(context: Context, comment: Comment) {
        // The confirm button runs blockUser while progressLiveData drives its progress. The
        // message comes from getDeleteCommentMessage.
        val builder = WLAlertDialog.Builder(context)
        builder.setTitle(2131951785)
        builder.setMessage(getDeleteCommentMessage(context))
        builder.setPositiveButtonWithProgress(2131951785, progressLiveData) {
            blockUser(comment.user!!)
        }
        builder.setNegativeButton(2131951799, null)
        builder.showDialog()
    }

    private fun getDeleteCommentMessage(context: Context): String {
        // Joins three strings as "first second, third".
        return context.getString(2131951774) +
                " " +
                context.getString(2131952141) +
                ", " +
                context.getString(2131952142)
    }

    private fun blockUser(user: User) {
        // On success hideProgress closes the dialog and the list is reloaded. On failure the
        // dialog stays open and the error is posted.
        showProgress()
        mUserInteractor.blockUser(user).compose(SchedulerUtils.applySchedulers()).subscribe { resource ->
            hideProgress(resource.isSuccess)
            if (resource.isSuccess) {
                refreshList()
                postMessage(context.getString(2131951776))
            } else {
                postMessage(resource.message!!)
            }
        }.addSubscription()
    }

    fun deleteComment(comment: Comment) {
        // On success the list is refreshed, and then a CommentDeletedEvent is posted on the
        // default EventBus.
        mCommentInteractor.deleteComment(articleId, comment.id).subscribe { resource ->
            if (resource.isSuccess) {
                Analytics.SocialInteraction.trackCommentDelete()
                refreshList()
                EventBus.getDefault().post(CommentDeletedEvent(comment))
                postMessage(context.getString(2131951840))
            } else {
                postMessage(resource.message!!)
            }
        }.addSubscription()
    }

    private fun showProgress() {
        progressLiveData.postValue(true)
    }

    /**
     * Closes the dialog only on success, so a failed action leaves it open.
     */
    private fun hideProgress(isSuccess: Boolean) {
        progressLiveData.postValue(false)
        if (isSuccess) {
            dismissDialog()
        }
    }

    private fun showSourcePopup(context: Context) {
        val dataList = ArrayList<DialogItem>()
        dataList.add(DialogItem(0, 2131231129, 2131952172))
        dataList.add(DialogItem(1, 2131231125, 2131952179))
        ActionSheetDialog(context).apply {
            setActions(dataList, object : ActionSheetDialog.ActionListener {
                override fun onActionSelected(pos: Int) {
                    // Gallery is also the fallback for any other position.
                    val type = when (pos) {
                        0 -> RequestPhotoSource.Gallery
                        1 -> RequestPhotoSource.Camera
                        else -> RequestPhotoSource.Gallery
                    }
                    photoTypeLiveData.postValue(type)
                }
            })
        }.show()
    }

    fun showReportDialog(context: Context, comment: Comment) {
        // reportReasons must already be set by a successful load; reading the lateinit field
        // before that throws. The selected choice index maps straight into reportReasons, and
        // confirming with nothing selected (-1) only closes the dialog.
        val builder = WLAlertDialog.Builder(context)
        builder.setTitle(2131951786)
        builder.setMessage(2131952238)
        builder.setChoices(reportReasons.map { it.title })
        builder.setPositiveButtonWithProgress(2131951787, progressLiveData) { dialog ->
            val index = dialog.getSelectedIndex()
            if (index > -1) {
                sendReport(context, comment, reportReasons[index])
            } else {
                dialog.dismiss()
            }
        }
        builder.setNegativeButton(2131951799, null)
        builder.showDialog()
    }

    private fun sendReport(context: Context, comment: Comment, reason: ReportReason) {
        showProgress()
        mCommentInteractor.reportComment(comment, reason).subscribe { resource ->
            hideProgress(resource.isSuccess)
            if (resource.isSuccess) {
                sendArticleReportSuccessMessage(context)
            } else {
                postMessage(resource.message!!)
            }
        }.addSubscription()
    }

    private fun sendArticleReportSuccessMessage(context: Context) {
        // Shown after the report succeeds and the report dialog is closed.
        val builder = WLAlertDialog.Builder(context)
        builder.setTitle(2131952153)
        builder.setMessage(2131952145)
        builder.setPositiveButton(2131952115, null)
        builder.showDialog()
    }

    private fun checkShowNotificationsPermissions(context: Context) {
        // Shown at most once per process, and only while notifications are off. Each button tracks
        // its choice, and the positive one opens settings.
        if (!notificationDialogShown && !NotificationPermissions.areNotificationsEnabled()) {
            notificationDialogShown = true
            val dialogBuilder = WLAlertDialog.Builder(context)
            dialogBuilder.setIcon(2131231301)
            dialogBuilder.setTitle(2131951909)
            dialogBuilder.setMessage(2131951907)
            dialogBuilder.setPositiveButton(2131951906, PushSettingsListener(context))
            dialogBuilder.setNegativeButton(2131951908, DismissDialogListener)
            dialogBuilder.showDialog()
            Analytics.Push.trackDialogShown()
        }
    }

    private fun shownEnabledNotificationsEvent() {
        // Reports the current notification setting to analytics.
        if (!NotificationPermissions.areNotificationsEnabled()) {
            Analytics.Push.trackNotificationsDisabled()
        } else {
            Analytics.Push.trackNotificationsEnabled()
        }
    }
}
