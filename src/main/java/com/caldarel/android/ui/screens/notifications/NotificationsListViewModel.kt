/*
 * Drives the paged notifications screen: it owns a page adapter that asks this class for pages,
 * fetches each page from the notifications repository in a tracked coroutine and turns the result
 * into adapter updates and screen state. Switching between all notifications and replies updates
 * the selected type, logs analytics, tells the repository and reloads from the start, in that
 * order, so the reload already uses the new type. Every handled result also clears the system
 * notifications.
 */
package com.caldarel.android.ui.screens.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ListItem
import app.core.managers.TrendingNotificationManager
import app.extensions.createPage
import app.extensions.filterArticlePreviews
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class NotificationsListViewModel @Inject constructor() :
        ArticleListViewModel(ArticleViewPlace.NOTIFICATIONS_RECOM),
        PageDataSource {

    @Inject
    lateinit var articleInteractor: ArticleInteractor

    @Inject
    lateinit var notificationsInteractor: NotificationInteractor

    @Inject
    lateinit var inAppNotificationManager: TrendingNotificationManager

    @Inject
    lateinit var mRepository: NotificationsRepository

    private var isAllSelected: Boolean = false

    var selectedType: MutableLiveData<NotificationType> = MutableLiveData<NotificationType>().apply {
            value = NotificationType.All
    }

    val canLoadMore: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * The adapter calls back into loadPage on this class and runs in the view model scope; it is a
     * field initialised before the init block, so init configures it before any load.
     */
    private val adapter = PageAdapterList(this, viewModelScope)
    private val adapterLiveData: MutableLiveData<PageAdapterList> = MutableLiveData()

    private val isEmpty = MutableLiveData<Boolean>()


    init {
        adapter.pageSize = 8
        adapter.resetOnReload = true
    }

    /**
     * Only an error or empty result on page 1 marks the screen as failed or empty; for later pages
     * the adapter still gets the error or data but the screen stays in the data state. A
     * successful page sets canLoadMore to false, while other statuses keep its current value,
     * which is never null because the field starts as true.
     */
    private fun handleResult(page: Int, resource: Resource<List<ListItem>>) {
        var canLoadMore = this.canLoadMore.value!!

        var isEmpty = false
        var isError = false

        when (resource.status) {
            Resource.Status.SUCCESS -> canLoadMore = false
            Resource.Status.ERROR -> isError = page == 1
            Resource.Status.EMPTY -> isEmpty = page == 1
            else -> {
            }
        }

        clearNotifications()

        when (resource.status) {
            Resource.Status.SUCCESS,
            Resource.Status.EMPTY -> adapter.handleResult(resource.data)
            Resource.Status.ERROR -> adapter.handleError()
            else -> {
            }
        }

        // postValue lets this run off the main thread; observers see the values after a later
        // main-thread dispatch.
        this.isEmpty.postValue(isEmpty)

        this.canLoadMore.postValue(canLoadMore)
        processStateMutable.postValue(
                if (isError) BaseViewModel.ProcessViewModelState.ERROR else BaseViewModel.ProcessViewModelState.DATA
        )
    }

    fun refresh() {
        processStateMutable.postValue(BaseViewModel.ProcessViewModelState.LOADING)

        adapter.resetAndLoad()
    }

    fun trackTypeSelected() {
        when (selectedType.value) {
            NotificationType.Reply -> {
                Analytics.FeedAnalytics.trackNotificationRepliesScreen()
            }

            NotificationType.All -> {
                Analytics.FeedAnalytics.trackNotificationsScreen()
            }
            else -> {}
        }
    }

    override fun getArticleActions(): ArticleListViewModel.ArticleListInfo? {
        val list = adapter.items.filterArticlePreviews()
        return list.createPage(adapter.page)
    }

    /**
     * Any id other than 0 selects replies; choosing the type already selected does nothing, so
     * there is no extra reload or analytics event.
     */
    fun selectType(id: Int) {
        val newValue = if (id == 0) {
            NotificationType.All
        } else {
            NotificationType.Reply
        }

        if (selectedType.value != newValue) {
            selectedType.value = newValue
            trackTypeSelected()
            mRepository.setSelectedType(newValue)
            refresh()
        }
    }

    fun getAdapterLiveData(): LiveData<PageAdapterList> {
        // Publishes the single adapter on first request; later calls return the same LiveData
        // holding the same adapter.
        if (adapterLiveData.value == null) {
            adapterLiveData.value = adapter
        }
        return adapterLiveData
    }

    private fun clearNotifications() {
        NotificationHelper.clearNotifications()
    }

    fun setAllSelected(id: Int) {
        isAllSelected = id == 0
    }

    override fun loadPage(page: Int) {
        jobTracker.launch {
            val result = mRepository.loadPage(page)
            // A load the next one has cancelled (a refresh while a page loads) reports nothing: its
            // cancelled request comes back as a failure, whose error state made the list load page 1 twice.
            currentCoroutineContext().ensureActive()
            handleResult(page, result)
        }
    }

    fun loadNextPageIfNeeded() {
        // Refreshes only for a positive user id and when the last setAllSelected call passed 0.
        if (notificationsInteractor.userId > 0 && isAllSelected) {
            adapter.refresh()
        }
    }

    fun resetAdapter() {
        adapter.resetAndLoad()
    }
}
