/*
 * Abstract view model behind a paged article feed, with subclasses supplying the repository, ad
 * place, screen and view place. onStart must run first: it builds the item-visibility use case and
 * the page builder, starts collectors for the notification prompt, visibility and ad-manager
 * state, creates the article actions presenter, publishes the PageAdapterList and registers on
 * EventBus. The adapter then calls loadPage, which fetches a page from the repository, decorates
 * it with FeedPageBuilder and hands it back to the adapter. Many card types are dropped through
 * removeItemsOfType in reaction to EventBus events, UI callbacks and flow emissions. A companion
 * flag shared by every instance records that some feed has loaded its first page.
 */
package com.caldarel.android.ui.screens.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import app.core.ListItem
import app.core.SingleEventLiveData
import app.core.managers.RemoteConfigManager
import app.core.managers.ThemeManager
import app.list.visibility.LastCompletelyVisibleListener
import app.list.visibility.ItemShowUseCase
import app.payment.list.ActiveNotificationsAction
import app.payment.list.RateUsAction
import app.push.ArticlePushManager
import app.push3.ArticlePushCtaVmc
import app.storage2.AppStorage
import app.ui.events.SessionRefreshEvent
import events.SignInEvent
import tracking.AdsController
import ui.listdelegates.ActivateNotificationDelegate
import favorites.FavoritesInteractor

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.managers.ads.ManagerState
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.repository.PagedArticleRepository
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.common.FeedScreen
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.common.Screen
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.screens.articles_related.RemoveRateUsItemEvent
import com.caldarel.android.ui.screens.common.ArticleActionsPresenter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import com.caldarel.android.ui.widget.cta.DarkThemeFeedView
import com.caldarel.android.utils.AndroidUtils
import app.extensions.filterArticlePreviews
import app.extensions.getArticleIds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class FeedViewModel : BaseViewModel(),
    PageDataSource,
    DarkThemeFeedView.ActionCallback,
    DarkThemeFeedView.DarkThemeListener,
    ArticleActionsPresenter.ListInfoProvider {
    companion object {
        /**
         * Shared by all FeedViewModel instances: set true after any feed's first page loads and
         * reset to false when any instance is cleared, so initNotificationCTA in every live feed
         * reacts to it.
         */
        private val darkThemeCtaShown = MutableStateFlow(false)
        val darkThemeCtaShownFlow: StateFlow<Boolean>
            get() = darkThemeCtaShown
    }

    @Inject
    lateinit var articleInteractor: ArticleInteractor

    @Inject
    lateinit var darkModeManager: ThemeManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var appStorage: AppStorage

    @Inject
    lateinit var articleNotificationFeedCTAVMC: ArticlePushCtaVmc

    @Inject
    lateinit var articlePushManager: ArticlePushManager

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var favoritesInteractor: FavoritesInteractor

    /**
     * This and feedPageBuilder are assigned in onStart; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemsUseCaseComponent: ItemShowUseCase
    protected lateinit var repository: PagedArticleRepository
    private lateinit var feedPageBuilder: FeedPageBuilder

    lateinit var articleListActionInterceptor: ArticleActionsPresenter
        private set

    /**
     * The adapter receives this view model as its PageDataSource, so its page requests arrive in
     * loadPage.
     */
    private val pageAdapter = PageAdapterList(this, viewModelScope)
    private val pageAdapterData = MutableLiveData<PageAdapterList>()
    val pageAdapterLiveData: LiveData<PageAdapterList> = pageAdapterData
    private val stateData = MutableLiveData<LastCompletelyVisibleListener>()
    val stateLiveData: LiveData<LastCompletelyVisibleListener> = stateData

    /**
     * Posted true whenever the visibility flow emits false.
     */
    private val notificationCtaData = SingleEventLiveData<Boolean>()
    val notificationCtaLiveData: LiveData<Boolean> = notificationCtaData

    abstract val adsPlace: AppAdRequest.Place
    protected abstract val articleViewPlace: ArticleViewPlace
    protected abstract val feedScreen: FeedScreen
    abstract val screen: Screen

    /**
     * Disabled while page 1 loads and re-enabled once it succeeds; pause is toggled in onResume
     * and onPause.
     */
    private val screenViewTrigger = AdsController(::sendScreenView)

    private val darkThemeCtaTrigger = AdsController(::onDarkThemeCtaShown)

    /**
     * Returns positions within adsItems, not within items: the nearest ad at or before
     * targetIndex, then the nearest ad after it, so 0 to 2 entries. Example: items [A, Ad1, B, C,
     * Ad2, D] with targetIndex 3 scans back to Ad1 (adsItems index 0), then forward to Ad2 (index
     * 1), giving [0, 1]. targetIndex must be within items or items[i] throws.
     */
    private fun findAdsIndexes(
        targetIndex: Int,
        adsItems: List<AdsItem>,
        items: List<ListItem>
    ): List<Int> {
        val indexes = mutableListOf<Int>()
        for (i in targetIndex downTo 0) {
            val item = items[i]
            if (item is AdsItem) {
                // indexOf matches by equals and returns the first equal entry.
                indexes.add(adsItems.indexOf(item))
                break
            }
        }
        // When targetIndex is the last index this range is empty and only the backward result is
        // returned.
        for (i in (targetIndex + 1)..items.lastIndex) {
            val item = items[i]
            if (item is AdsItem) {
                indexes.add(adsItems.indexOf(item))
                break
            } else if (i == items.lastIndex) {
                break
            }
        }
        return indexes
    }

    private fun initArticleListActionInterceptor() {
        articleListActionInterceptor = ArticleActionsPresenter(
            articleInteractor,
            favoritesInteractor,
            this,
            userStorage,
            viewModelScope
        )
    }

    private fun initListShowAnalytics() {
        // The collector runs on Dispatchers.Default, so it uses postValue rather than setting
        // value directly.
        viewModelScope.launch(Dispatchers.Default) {
            itemsUseCaseComponent.visibleFlow.collect {
                if (it) {
                    stateData.postValue(itemsUseCaseComponent)
                } else {
                    notificationCtaData.postValue(true)
                }
            }
        }
        collectAdsState()
    }

    /**
     * Two collectors both end in showActiveNotifications: one fires on a true emission from
     * observeSuccess(); the other fires when pushes are not blocked, the shared dark-theme flag is
     * true, and observeSuccess() currently holds false.
     */
    private fun initNotificationCTA() {
        viewModelScope.launch {
            articleNotificationFeedCTAVMC.observeSuccess().collect { shouldShow ->
                if (shouldShow) {
                    showActiveNotifications()
                }
            }
        }
        viewModelScope.launch {
            articlePushManager.pushBlocked.combine(darkThemeCtaShownFlow) { blocked, shownCta ->
                return@combine !blocked && shownCta
            }.collect { allowShow ->
                if (allowShow && !articleNotificationFeedCTAVMC.observeSuccess().value) {
                    showActiveNotifications()
                }
            }
        }
    }

    private fun onDarkThemeCtaShown() {
        Analytics.CtaAnalytics.trackFeedDarkThemeCtaShown()
        darkModeManager.markPromptShown()
    }

    /**
     * Drops native ad rows unless the adapter holds only placeholders.
     */
    private fun addNativeAds() {
        if (!pageAdapter.hasOnlyPlaceholders()) {
            pageAdapter.removeItemsOfType(ListType.AdsNative)
        }
    }

    /**
     * refresh defaults to false; refreshFeed passes true, loadAdsForPosition uses the default.
     */
    private fun resetAds(refresh: Boolean = false) {
        screenViewTrigger.reset()
        adsManager.refreshPlace(adsPlace, refresh)
    }

    /**
     * Unregisters the subscriber that onStart registered, and clears the shared flag so the next
     * feed starts with it false.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        darkThemeCtaShown.value = false
    }

    fun createArticleViewModelComponent(): ActivateNotificationDelegate {
        return ActivateNotificationDelegate(articleNotificationFeedCTAVMC)
    }

    /**
     * Order matters: feedPageBuilder and itemsUseCaseComponent must exist before setupPageAdapter
     * publishes the adapter and loading starts. EventBus register is last; greenrobot EventBus
     * throws if the same subscriber registers twice, so onStart must not run again before
     * onCleared.
     */
    override fun onStart() {
        itemsUseCaseComponent = ItemShowUseCase(viewModelScope, pageAdapter)
        registerComponent(itemsUseCaseComponent)
        feedPageBuilder = createFeedPageBuilder()
        initNotificationCTA()
        initListShowAnalytics()
        initArticleListActionInterceptor()
        setupPageAdapter()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        screenViewTrigger.paused = false
    }

    /**
     * Ads are reset with refresh=true before the list is reset and reloaded from page 1.
     */
    fun refreshFeed() {
        resetAds(true)
        pageAdapter.resetAndLoad()
    }

    /**
     * Resuming pauses both triggers, while onPause lifts the pause on screenViewTrigger only. A load
     * that ended in ERROR is retried here once the network is available.
     */
    override fun onResume() {
        screenViewTrigger.paused = true
        darkThemeCtaTrigger.paused = true
        if (processStateMutable.value == ProcessViewModelState.ERROR
            && AndroidUtils.isNetworkAvailable(context)) {
            retryLoading()
        }
    }

    /**
     * Marks the screen LOADING before the adapter restarts from the first page.
     */
    fun retryLoading() {
        processStateMutable.value = ProcessViewModelState.LOADING
        pageAdapter.resetAndLoad()
    }

    /**
     * If night mode is already active once navigation is attached, the dark-theme card is removed
     * through onDismiss.
     */
    override fun attachNavController(controller: NavController) {
        super.attachNavController(controller)
        checkIfDarkModeCTANeeded()
    }

    /**
     * When createRepository returns null, the adapter is not published and repository stays
     * uninitialized, so loadPage must not run for such a feed. The adapter is published last: its
     * observer asks for page 1 at once.
     */
    protected fun setupPageAdapter() {
        val repository = createRepository()
        if (repository != null) {
            pageAdapter.apply {
                resetOnReload = true
                pageSize = 4
            }
            this.repository = repository
            pageAdapterData.value = pageAdapter
        }
    }

    /**
     * Every use case gets a rate-us handler and an active-notifications handler tied to the same
     * CTA component.
     */
    protected fun registerComponent(component: ItemShowUseCase) {
        component.run {
            addHandler(RateUsAction())
            addHandler(ActiveNotificationsAction(articleNotificationFeedCTAVMC))
        }
    }

    /**
     * ThreadMode.MAIN delivers these events on the main thread, where the adapter is changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RemoveRateUsItemEvent) {
        pageAdapter.removeItemsOfType(ListType.RateUs)
    }

    /**
     * Ids come from article previews in adapter order; for ids [7, 9, 12] and article 9 the index
     * is 1, and -1 if the article is not among the loaded previews.
     */
    override fun getDetailsParams(currentArticle: Article): DetailsListParams {
        val articleList = pageAdapter.items.filterArticlePreviews().getArticleIds()
        return DetailsListParams(
            articleList,
            articleViewPlace,
            articleList.indexOf(currentArticle.id),
            pageAdapter.page
        )
    }

    /**
     * Only page 1 toggles screenViewTrigger and the shared flag. A failed later page still posts
     * DATA after handleError, so only a first-page failure sets ERROR, which onResume retries when
     * the network is up.
     */
    override fun loadPage(page: Int) {
        if (page == 1) {
            screenViewTrigger.isEnabled = false
        }
        jobTracker.launch {
            val pageResponse = repository.loadPage(page)
            var processState = ProcessViewModelState.DATA
            if (pageResponse.isSuccess) {
                val items = feedPageBuilder.decorateFeed(page, pageResponse.data)
                pageAdapter.handleResult(items)
                sendFeedPageAnalytics(page)
                if (page == 1) {
                    darkThemeCtaShown.value = true
                    screenViewTrigger.isEnabled = true
                }
            } else {
                if (page == 1) {
                    processState = ProcessViewModelState.ERROR
                }
                pageAdapter.handleError()
            }
            processStateMutable.postValue(processState)
        }
    }

    /**
     * Open so subclasses can return a differently configured builder; uses the subclass's
     * adsPlace.
     */
    protected open fun createFeedPageBuilder() = FeedPageBuilder(adsPlace)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SessionRefreshEvent) {
        pageAdapter.removeItemsOfType(ListType.Subscribe)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignInEvent) {
        pageAdapter.removeItemsOfType(
            ListType.SignInComment,
            ListType.SignInBookmark
        )
    }

    /**
     * Runs on Dispatchers.Default and does nothing if ads are disabled for this place. It resets
     * ads without refresh, then requests the ad slots on each side of itemPosition by their
     * adsItems index.
     */
    private fun loadAdsForPosition(itemPosition: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            if (adsManager.isAdEnabled(adsPlace)) {
                resetAds()
                val items = pageAdapter.items
                val adsItems = items.filterIsInstance<AdsItem>()
                findAdsIndexes(itemPosition, adsItems, items).forEach {
                    adsManager.requestAd(AppAdRequest(adsPlace, it), false)
                }
            }
        }
    }

    fun reloadAds(position: Int) {
        loadAdsForPosition(position)
    }

    /**
     * Removes any ActiveNotifications cards from the adapter.
     */
    private fun showActiveNotifications() {
        pageAdapter.removeItemsOfType(ListType.ActiveNotifications)
    }

    /**
     * Pages are reported zero-based: page 1 is tracked as 0.
     */
    private fun sendFeedPageAnalytics(page: Int) {
        Analytics.UserBehaviour.trackFeedScrollMain(page - 1, feedScreen)
    }

    private fun sendScreenView() {
        Analytics.trackScreen(screen = screen)
    }

    private fun checkIfDarkModeCTANeeded() {
        viewModelScope.launch {
            if (darkModeManager.isNightModeActive()) {
                // Если юзер уже включил темную тему, то нам не нужно показывать карточку с
                // призывом
                onDismiss()
            }
        }
    }

    /**
     * Each time the ad manager reports INACTIVE, addNativeAds runs.
     */
    private fun collectAdsState() {
        viewModelScope.launch(Dispatchers.Default) {
            adsManager.state.collect {
                if (it == ManagerState.INACTIVE) {
                    addNativeAds()
                }
            }
        }
    }

    /**
     * Returning null leaves the feed without a published adapter or a repository.
     */
    protected abstract fun createRepository(): PagedArticleRepository?

    override fun onClick() {
        // onDarkThemeCtaShown tracks the CTA and marks the prompt as shown.
        darkThemeCtaTrigger.isEnabled = true
    }

    /**
     * Also called from checkIfDarkModeCTANeeded when night mode is already on.
     */
    override fun onDismiss() {
        pageAdapter.removeItemsOfType(ListType.DarkTheme)
    }

    /**
     * Removes the rate-us card the same way RemoveRateUsItemEvent does.
     */
    fun onRateUsClick() {
        pageAdapter.removeItemsOfType(ListType.RateUs)
    }
}
