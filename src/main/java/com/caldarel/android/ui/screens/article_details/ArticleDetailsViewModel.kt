/*
 * Drives the article detail screen. It loads one article by id through ArticleInteractor, passes
 * its preview, blocks, recommendations and errors to ArticleListManager, and exposes LiveData that
 * the view observes for scroll, visibility, ads and loading. A private LoadState, held in an
 * AtomicReference, moves through None, preview, content and paged recommendations, and it decides
 * what a retry or a resume does again. Scroll callbacks fill the ReadingState slots that fire the
 * 25, 50, 75 and 100 percent events, and reaching the last slot shows the recommendations that
 * applyRecommendations queued. openArticle must run before onViewAttached, because every fetch
 * uses the id it stores, and closeArticle resets all state so the instance can open another
 * article.
 */
package com.caldarel.android.ui.screens.article_details

import android.util.SparseLongArray
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.AdItem
import app.core.DistinctLiveData
import app.core.ListItem
import app.core.SingleEventLiveData
import app.extensions.composeAsyncSchedulers
import app.extensions.createPage
import app.extensions.getArticleIds
import app.extensions.getMemoryState
import app.extensions.getStringById
import app.extensions.setValueDelayed
import app.extensions.whenNetworkAvailable
import favorites.FavoritesInteractor
import app.article.SocialBarButtonListener
import com.caldarel.android.core.managers.SessionManager
import app.media.SingleRunner
import app.media.SocialSharer
import app.media.UiHelpers
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.CommentsInteractor
import com.caldarel.android.core.managers.ads.AdInterstitialManager
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.model.SharingType
import com.caldarel.android.core.model.getLink
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.notification.PushType
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.utils.adapter.PageDataSource
import com.caldarel.android.ui.screens.article_details.recommendations.HorizontalRecommendationsView
import com.caldarel.android.ui.screens.article_details.recommendations.HorizontalRecommendationsState
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.screens.common.CommentActions
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import app.injection.ItemFactory
import com.caldarel.android.ui.widget.article.SocialBarButton
import com.caldarel.android.ui.widget.article.SocialBarViewPlace
import com.caldarel.android.utils.AndroidUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import com.caldarel.android.ui.screens.article_details.pager.DetailsPageCallback

/**
 * ViewModel экрана детальной страницы статьи
 */
class ArticleDetailsViewModel @Inject constructor() :
        ArticleListViewModel(ArticleViewPlace.RECOMMENDATION),
        SocialBarButtonListener,
        SocialBarListener,
        DetailsPageCallback,
        ArticleActionListener,
        PageDataSource,
        ArticleListManager.BlocksListListener,
        ItemFactory,
        HorizontalRecommendationsView.RecommendationsListener {

    /**
     * Owns the displayed list; preview, content, errors, progress, recommendations and share
     * models are all shown through it.
     */
    @Inject
    lateinit var articleListManager: ArticleListManager

    @Inject
    lateinit var articleInteractor: ArticleInteractor

    @Inject
    lateinit var articleListInterceptor: CommentsInteractor

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var adInterstitialManager: AdInterstitialManager

    @Inject
    lateinit var commonNavigator: CommentActions

    @Inject
    lateinit var favoritesInteractor: FavoritesInteractor

    /**
     * Bound to the article in openArticle, started after a readable article loads, and stopped by
     * resetState or onDismiss.
     */
    @Inject
    lateinit var horizontalRecController: HorizontalRecommendationController
    /**
     * Set by openArticle and used by every fetch, by the push cancel and by currentArticleId; it
     * stays 0 until then.
     */
    private var articleId: Long = 0
    /**
     * Latest fetched article. It is null before the first response and after resetState, which is
     * why showLoading and showLoadError fall back to whole-screen states. The share handlers that
     * dereference it with !! require it to be set.
     */
    private var article: Article? = null
    // кэш первой страницы рекомендаций
    private var recommendations: List<Article>? = null
    /**
     * Recommendations waiting to be shown. Each applyRecommendations call replaces them, and
     * displayPendingRecommendations clears them once they are handed to the list.
     */
    private var pendingRecommendations: List<Article>? = null
    /**
     * Copied from the shared adsDisabled flag on each content load and set by onDismiss. While it
     * is true, onArticleLoaded does not start the horizontal recommendations.
     */
    private var recommendationsRefreshNeeded: Boolean = false

    private val articleData = MutableLiveData<Article>()
    private val reloadSignal = SingleEventLiveData<Any?>()

    /**
     * Holds the scroll milestones and the recommendation impression bookkeeping for the current
     * article; resetState clears it.
     */
    private val readingState = ReadingState()
    private val verticalScroll = MutableLiveData<Int>()
    private val articleDisplayData = MutableLiveData<Article>()
    private val contentLoaded = DistinctLiveData<Boolean>()
    private val headerVisible = DistinctLiveData<Boolean>()
    private val footerVisible = DistinctLiveData<Boolean>()
    private val viewPortExtend = MutableLiveData<Pair<Int, Int>>()
    private val adInsertPosition = MutableLiveData<Int>()
    private val loadingChanged = SingleEventLiveData<Boolean>()
    private val socialCounterUpdated = SingleEventLiveData<Boolean>()
    private val recommendationsRequested = SingleEventLiveData<Boolean>()
    private val adItem = MutableLiveData<AdItem>()
    private val adItemLiveData: LiveData<AdItem> = adItem
    private val adItemFailed = SingleEventLiveData<Boolean>()
    private val adItemFailedLiveData: LiveData<Boolean> = adItemFailed

    /**
     * Written from subscribe callbacks and read from view callbacks. canLoadArticle,
     * handleLoadState and loadRecommendationsPage branch on it.
     */
    private var loadState: AtomicReference<LoadState> = AtomicReference(LoadState.None)

    /**
     * Runs the milestone checks from onLastVisiblePosition through afterPrevious.
     */
    private val sequentialRunner = SingleRunner()

    /**
     * The screen starts in the loading state before any article id is known.
     */
    init {
        processStateMutable.value = BaseViewModel.ProcessViewModelState.LOADING
    }

    fun getVerticalScroll(): MutableLiveData<Int> = verticalScroll
    fun getArticleDisplayData(): MutableLiveData<Article> = articleDisplayData
    fun getContentLoaded(): DistinctLiveData<Boolean> = contentLoaded
    fun getHeaderVisible(): DistinctLiveData<Boolean> = headerVisible
    fun getFooterVisible(): DistinctLiveData<Boolean> = footerVisible
    fun getLoadingChanged(): SingleEventLiveData<Boolean> = loadingChanged
    fun getAdPosition(): MutableLiveData<Int> = adInsertPosition
    val viewPortExtendLiveData: MutableLiveData<Pair<Int, Int>>
        get() = viewPortExtend
    fun getSocialCounterUpdated(): SingleEventLiveData<Boolean> = socialCounterUpdated
    fun getAdItem(): LiveData<AdItem> = adItemLiveData
    fun getAdItemFailed(): LiveData<Boolean> = adItemFailedLiveData
    fun getRecommendationsState(): LiveData<HorizontalRecommendationsState> = horizontalRecController.recommendationsLiveData
    fun getViewModel(): ArticleDetailsViewModel = this
    fun getArticle(): Article? = article

    /**
     * The current article if it can be read, otherwise null
     */
    fun getReadableArticle(): Article? {
        return when (article?.articleStatus) {
            Article.ArticleStatus.ReadyForRead,
            Article.ArticleStatus.Cache -> article
            else -> null
        }
    }

    /**
     * Posts the loaded flag first, then onArticleLoaded runs the side effects for the current
     * article.
     */
    private fun markContentLoaded() {
        contentLoaded.postValue(true)
        onArticleLoaded()
    }

    /**
     * Sends the content-closed event only when the 100 percent slot was never reached, so a reader
     * who scrolled to the end produces no such event. It has to run before resetState, which
     * clears both the slots and the article.
     */
    private fun trackArticleOpened() {
        if (!readingState.slots.last().marked) {
            article?.let { Analytics.ContentInteraction.trackContentClosed(it) }
        }
    }


    /**
     * Stores the id that later fetches use, signals loading, and removes this article's push
     * notification. It also binds the horizontal recommendations controller to the id within
     * viewModelScope.
     */
    fun openArticle(articleId: Long) {
        this.articleId = articleId
        setLoading()
        cancelPushNotification()
        horizontalRecController.bind(this.articleId, viewModelScope)
    }

    /**
     * Records the article and its list place, then renders by status. ReadyForRead shows the
     * content, and NotComplaint or NotFound show the not-found layout. Any other status, such as
     * Cache, is stored but not rendered here.
     */
    private fun applyArticleStatus(article: Article) {
        updatePlace(article)
        setCurrentArticle(article)
        when (article.articleStatus) {
            Article.ArticleStatus.ReadyForRead -> showReadyArticle(article)
            Article.ArticleStatus.NotComplaint, Article.ArticleStatus.NotFound -> showNotFound()
            else -> {}
        }
    }

    /**
     * For a readable article this records the open time, shows the blocks, places the ad after
     * them and turns on milestone tracking. The blocks must be non-null at this point. A NotFound
     * article only sends the deleted-content event.
     */
    private fun onArticleLoaded() {
        article?.let {
            when (it.articleStatus) {
                Article.ArticleStatus.ReadyForRead -> {
                    markAsOpened(it)
                    showArticleBlocks(it)
                    // Places the ad after the blocks: for example, 10 blocks give position 15 when
                    // memory is normal.
                    updateAdPosition(it.blocks!!.size)
                    // Until this runs, allSlotsShown returns false, so onLastVisiblePosition
                    // ignores every position.
                    readingState.markStarted()
                    // Starts the horizontal recommendations only while
                    // recommendationsRefreshNeeded is false, so a dismissed strip is not
                    // restarted.
                    if (needsRecommendationsRefresh()) {
                        recommendationsRequested.postValue(true)
                        horizontalRecController.start()
                    }
                }
                Article.ArticleStatus.NotFound -> {
                    Analytics.ContentInteraction.trackContentDeleted(it.id)
                }
                else -> {}
            }
        }
    }

    /**
     * Runs when the 100 percent milestone is reached. Reading time is sent only for a user with a
     * token, covering the span from openedTimestamp (set in markAsOpened) to now. Setting
     * readingFinished makes later recommendation pages appear at once, and any pages already
     * queued are shown now.
     */
    private fun sendReadTimeIfNeeded() {
        if (userStorage.hasToken()) {
            saveReadingTime(openedTimestamp, System.currentTimeMillis())
        }
        readingFinished = true
        Analytics.ContentInteraction.trackPostScroll100(article)
        showRecommendations()
    }

    private fun onQuarterScrolled() {
        Analytics.ContentInteraction.trackPostScroll25(article)
    }

    private fun onHalfScrolled() {
        Analytics.ContentInteraction.trackPostScroll50(article)
    }

    /**
     * The 75 percent milestone also gives the list manager and the interstitial manager a chance
     * to show ads.
     */
    private fun onThreeQuartersScrolled() {
        Analytics.ContentInteraction.trackPostScroll75(article)
        articleListManager.onAdsInactiveOrShow()
        adInterstitialManager.onAdOpportunity()
    }

    /**
     * Recomputes the four thresholds from the given scroll value. For example, 800 gives 200, 400,
     * 600 and 800, with the 0.75 product truncated by toInt.
     */
    private fun updateScrollDepths(verticalPosition: Int) {
        val state = readingState.slots
        state[0].position = verticalPosition / 4
        state[1].position = verticalPosition / 2
        state[2].position = (verticalPosition * 0.75).toInt()
        state[3].position = verticalPosition
    }

    /**
     * The two reading strategies drop to LowMemory when the memory state is not Normal. Every
     * other strategy, including Disable and the not-found one, passes through unchanged. The view
     * then receives the chosen strategy's top and bottom extends as a pair.
     */
    private fun applyViewPortStrategy(requested: ScreenViewPortStrategy) {
        val strategy = when (requested) {
            ScreenViewPortStrategy.ReadingArticle,
            ScreenViewPortStrategy.ReadingRecommendations -> {
                if (getMemoryState() != AndroidUtils.MemoryState.Normal) {
                    ScreenViewPortStrategy.LowMemory
                } else {
                    requested
                }
            }
            else -> requested
        }
        viewPortExtend.postValue(strategy.topExtend to strategy.bottomExtend)
    }

    /**
     * Fires each unmarked milestone whose threshold the value has passed, in slot order, and marks
     * it so it fires only once. With thresholds 200, 400, 600 and 800, a value of 450 fires the 25
     * and 50 percent handlers in a single call. Once the last slot is marked, nothing runs again
     * until reset.
     */
    private fun checkScrollMilestones(newVerticalScroll: Int) {
        val state = readingState.slots
        if (state.last().marked) {
            return
        }
        state.forEachIndexed { index, slot ->
            if (!slot.marked && newVerticalScroll > slot.position) {
                when (index) {
                    0 -> onQuarterScrolled()
                    1 -> onHalfScrolled()
                    2 -> onThreeQuartersScrolled()
                    3 -> sendReadTimeIfNeeded()
                }
                slot.marked = true
            }
        }
    }

    /**
     * Only ReadyForRead and Cache articles are posted to articleDisplayData. The delay defaults to
     * 0 and is passed on to setValueDelayed.
     */
    private fun showArticleWithDelay(it: Article, delay: Long = 0) {
        when (it.articleStatus) {
            Article.ArticleStatus.ReadyForRead,
            Article.ArticleStatus.Cache -> articleDisplayData.setValueDelayed(it, delay)
            else -> {}
        }
    }

    /**
     * Widens the viewport for the not-found recommendations, shows the not-found layout and
     * returns the list to the top.
     */
    private fun showNotFound() {
        applyViewPortStrategy(ScreenViewPortStrategy.ReadingNotFoundRecommendations)
        articleListManager.showNotFound()
        articleListManager.scrollToTop()
    }

    private fun showReadyArticle(it: Article) {
        applyViewPortStrategy(ScreenViewPortStrategy.ReadingArticle)
        headerVisible.postValue(true)
        articleListManager.showArticleContent(it)
    }

    /**
     * Runs on the main scope because the list manager changes the adapter; the pending list is
     * consumed inside.
     */
    private fun showRecommendations() {
        launchInMain { displayPendingRecommendations() }
    }

    /**
     * Synchronized on the instance so two callers cannot both show the same pending list. The
     * first call shows and clears it, and later calls find null and do nothing.
     */
    @Synchronized
    private fun displayPendingRecommendations() {
        pendingRecommendations?.let { list ->
            articleListManager.showRecommendations(article, list)
            pendingRecommendations = null
        }
    }

    /**
     * When memory is normal the ad goes five positions past the block count, so 12 blocks give 17.
     * Cheap or low-memory devices always get position 2, whatever the count.
     */
    private fun updateAdPosition(blockCount: Int) {
        val position = when (getMemoryState()) {
            AndroidUtils.MemoryState.Normal -> blockCount + 5
            AndroidUtils.MemoryState.CheapDevice,
            AndroidUtils.MemoryState.LowMemory -> 2
        }
        adInsertPosition.postValue(position)
    }

    /**
     * Article pushes are keyed by the article id as a string, so only this article's notification
     * is cancelled.
     */
    private fun cancelPushNotification() {
        NotificationHelper.cancelNotification(PushType.Article.uniqueId, articleId.toString())
    }


    /**
     * Fetches the article again only to update the share and counter models. doOnEach posts
     * socialCounterUpdated for every notification, errors included. Errors are otherwise dropped
     * by the empty handler.
     */
    fun refreshSocialCounter() {
        articleInteractor.getArticleDetails(articleId).composeAsyncSchedulers().doOnEach {
            socialCounterUpdated.postValue(true)
        }.subscribe({ articleListManager.updateShareModels(it) }, {}).addSubscription()
    }


    /**
     * If an article is already shown, the error appears inside the list. If none is shown, the
     * whole screen switches to ERROR. showLoading splits the same way.
     */
    private fun showLoadError() {
        if (article != null) {
            articleListManager.showError()
        } else {
            changeState(BaseViewModel.ProcessViewModelState.ERROR)
        }
    }

    private fun showLoading() {
        if (article != null) {
            articleListManager.showProgress()
        } else {
            changeState(BaseViewModel.ProcessViewModelState.LOADING)
        }
    }

    /**
     * Acts only the first time the screen reaches DATA. When the preview came from disk, both the
     * article display and the DATA state are delayed by 700 ms; otherwise the delay is 0.
     */
    private fun showDataState(fromDisk: Boolean) {
        if (processStateMutable.value != BaseViewModel.ProcessViewModelState.DATA) {
            val delay = if (fromDisk) 700L else 0L
            article?.let {
                showArticleWithDelay(it, delay)
            }
            changeState(BaseViewModel.ProcessViewModelState.DATA, delay)
        }
    }

    private fun updateLoadState(state: LoadState) {
        loadState.set(state)
    }

    /**
     * Serves both the resume path and the repeat button. Only ContentError reloads the content,
     * and only RecommendsError refreshes the list; every other state does nothing.
     */
    private fun handleLoadState() {
        when (loadState.get()) {
            LoadState.None -> {

            }
            LoadState.PreviewLoading -> {

            }
            LoadState.PreviewLoaded -> {

            }
            LoadState.ContentLoading -> {

            }
            LoadState.ContentLoaded -> {

            }
            LoadState.ContentError -> {
                loadArticleContent()
            }
            LoadState.RecommendsLoading -> {

            }
            LoadState.RecommendsLoaded -> {

            }
            LoadState.RecommendsError -> {
                articleListManager.refreshDisplay()
            }
            LoadState.Finished -> {

            }
            else -> {}
        }
    }

    fun handleLoadStateOnResume() {
        handleLoadState()
    }

    /**
     * Content may load when only the preview has happened, or after a content error. Once content
     * is loading or loaded, or recommendations are in progress, a call is ignored, so repeated
     * requests do not stack.
     */
    private fun canLoadArticle(): Boolean {
        return when (loadState.get()) {
            LoadState.None,
            LoadState.PreviewLoaded,
            LoadState.PreviewLoading,
            LoadState.ContentError -> true
            else -> false
        }
    }

    private fun needsRecommendationsRefresh(): Boolean {
        return !recommendationsRefreshNeeded
    }

    /**
     * Takes a fresh snapshot of adsDisabled on each load. An article that is already fully loaded
     * is applied again without a network call. Otherwise progress is shown, the state goes to
     * ContentLoading, and the response or error moves it to ContentLoaded or ContentError.
     */
    override fun loadArticleContent() {
        if (canLoadArticle()) {
            recommendationsRefreshNeeded = adsDisabled
            if (article?.isLoaded == true) {
                if (article?.isLoaded == true) {
                    updateLoadState(LoadState.ContentLoaded)
                    applyArticleStatus(article!!)
                }
                return
            }
            showLoading()
            updateLoadState(LoadState.ContentLoading)
            articleInteractor.getArticleDetails(articleId).composeAsyncSchedulers()
                    .subscribe({
                        updateLoadState(LoadState.ContentLoaded)
                        applyArticleStatus(it)
                    }, {
                        updateLoadState(LoadState.ContentError)
                        showLoadError()
                    }).addSubscription()
        }
    }

    /**
     * Posts the loading signal, then passes through the same canLoadArticle check, so it does
     * nothing unless the state allows loading.
     */
    fun reloadArticle() {
        setLoading()
        loadArticleContent()
    }

    /**
     * First load of the page: a readable article goes in as its preview (header and first block),
     * and the list manager asks for the rest through loadArticleContent once the preview is shown.
     * Any other status is applied as it is.
     */
    fun onViewAttached() {
        // Runs only from None, so attaching twice does not fetch twice; resetState returns the
        // state to None.
        if (loadState.get() == LoadState.None) {
            updateLoadState(LoadState.PreviewLoading)
            articleInteractor.getArticleDetails(articleId).composeAsyncSchedulers()
                    .subscribe({
                        updateLoadState(LoadState.PreviewLoaded)
                        setCurrentArticle(it)
                        // A readable article is marked loaded through onContentReady and is not
                        // passed to applyArticleStatus here.
                        if (it.articleStatus == Article.ArticleStatus.ReadyForRead) {
                            updatePlace(it)
                            onContentReady()
                        } else {
                            applyArticleStatus(it)
                        }
                    }, {
                        updateLoadState(LoadState.ContentError)
                        showLoadError()
                    }).addSubscription()
        }
    }

    /**
     * Tracking has to run first, because resetState clears the article and the reading slots it
     * reads.
     */
    fun closeArticle() {
        trackArticleOpened()
        resetState()
    }

    /**
     * Clears every per-article value and LiveData so the instance can open another article. The
     * load state returns to None so onViewAttached fetches again. clearSubscriptions drops pending
     * responses for the old article. readingState.reset leaves markerSent set to true.
     */
    private fun resetState() {
        article = null
        recommendations = null
        socialCounterUpdated.setValue(true)
        articleData.value = null
        articleDisplayData.value = null
        verticalScroll.value = 0
        headerVisible.value = false
        footerVisible.value = false
        contentLoaded.value = false
        reloadSignal.setValue(null)
        pendingRecommendations = null
        readingFinished = false
        horizontalRecController.stop()
        readingState.reset()
        applyViewPortStrategy(ScreenViewPortStrategy.Disable)
        articleListManager.release()
        updateLoadState(LoadState.None)
        clearSubscriptions()
    }

    /**
     * Page 1 reuses the cached first page without a request. Other pages are fetched unless an
     * earlier empty page set Finished. The offset is (page - 1) * 50, so page 3 asks for 50 items
     * starting at 100. An empty page sets Finished, and an error sets RecommendsError and clears
     * the list items.
     */
    private fun loadRecommendationsPage(page: Int) {
        if (recommendations != null && page == 1) {
            applyRecommendations(recommendations!!, 1)
        } else if (loadState.get() != LoadState.Finished) {
            updateLoadState(LoadState.RecommendsLoading)
            articleInteractor.getRecommendedOld(articleId, (page - 1) * ITEM_IN_PAGE, ITEM_IN_PAGE).composeAsyncSchedulers().subscribe({
                val hasItems = it.isNotEmpty()
                if (!hasItems) {
                    updateLoadState(LoadState.Finished)
                } else {
                    updateLoadState(LoadState.RecommendsLoaded)
                }
                applyRecommendations(it, page)
            }, {
                updateLoadState(LoadState.RecommendsError)
                articleListManager.clearItems()
            }).addSubscription()
        }
    }

    private fun setCurrentArticle(article: Article) {
        this.article = article
    }

    /**
     * Readable or cached articles use the recommendation place; any other status switches the list
     * to the not-found place.
     */
    private fun updatePlace(article: Article) {
        setArticleListPlace(when (article.articleStatus) {
            Article.ArticleStatus.ReadyForRead,
            Article.ArticleStatus.Cache -> ArticleViewPlace.RECOMMENDATION
            else -> ArticleViewPlace.ARTICLE_NOT_FOUND
        })
    }

    /**
     * Requires both a current article and a current activity, since both are dereferenced with !!.
     */
    fun shareToOdnoklassniki(type: SocialBarType) {
        val social = Analytics.SocialInteraction.Social.Odnoklassniki
        trackSocialShare(type, social, article!!)
        SocialSharer.shareArticleToOk(article!!, App.currentActivity()!!)
    }

    /**
     * Runs only when the network is available. If WhatsApp is not installed, a generic error is
     * shown instead.
     */
    fun shareToWhatsAppApp() {
        whenNetworkAvailable {
            if (SocialSharer.isWhatsAppInstalled(App.context())) {
                SocialSharer.shareArticleToWhatsApp(article!!, App.currentActivity()!!)
            } else {
                UiHelpers.showGenericError(App.currentActivity()!!)
            }
        }
    }

    /**
     * Same flow as WhatsApp, but a Telegram-specific error is shown when the app is missing.
     */
    private fun shareToTelegramApp() {
        whenNetworkAvailable {
            if (SocialSharer.isTelegramInstalled(App.context())) {
                SocialSharer.shareArticleToTelegram(article!!, App.currentActivity()!!)
            } else {
                UiHelpers.showTelegramError(App.currentActivity()!!)
            }
        }
    }


    fun recommendationRequested(): SingleEventLiveData<Boolean> {
        return recommendationsRequested
    }

    /**
     * Stores the opening time for the read-time report. Marking the article read and saving its
     * comment count run on GlobalScope with the IO dispatcher, so clearing the view model or its
     * subscriptions does not cancel them.
     */
    private fun markAsOpened(article: Article) {
        openedTimestamp = System.currentTimeMillis()
        GlobalScope.launch(Dispatchers.IO) {
            articleInteractor.markArticleRead(article)
            articleInteractor.saveCommentsCount(article.id, article.commentsCount)
        }
    }

    /**
     * Sets up the list with this view model as its listeners and callbacks, and puts the screen
     * back to LOADING. If the list manager has an ad item loader with a loaded state, each
     * emission posts the loader on true or a failure on false. The loader is read again on each
     * emission, so nothing is posted once it is gone.
     */
    fun createArticleBlockAdapter(viewScope: CoroutineScope): CompositeAdapter {
        val adapter = articleListManager.setup(viewScope, this, this, this, this,
                ::onClickRubric, ::onClickRepeatLoad, this)
        changeState(BaseViewModel.ProcessViewModelState.LOADING)
        // Show the ad item once it is loaded, report a failure otherwise
        viewModelScope.launch(Dispatchers.Default) {
            val loader = articleListManager.getAdItemLoader() ?: return@launch
            val loadedState = loader.loadedState ?: return@launch
            loadedState.collect { loaded ->
                val current = articleListManager.getAdItemLoader()
                if (current != null) {
                    if (loaded) {
                        adItem.postValue(current)
                    } else {
                        adItemFailed.postValue(true)
                    }
                }
            }
        }
        return adapter
    }

    private fun onClickRubric(rubric: Rubric) {
        Navigator.openRubric(rubric)
    }

    /**
     * The repeat button retries through the same state-driven path as a resume.
     */
    private fun onClickRepeatLoad() {
        handleLoadState()
    }

    /**
     * Each scroll posts the value and recomputes the milestone thresholds from it.
     */
    fun onScrolled(verticalScroll: Int) {
        setVerticalScroll(verticalScroll)
        updateScrollDepths(verticalScroll)
    }

    /**
     * While adsDisabled is set, the horizontal recommendations stop following the scroll.
     */
    suspend fun onVerticalScrollChanged(verticalScroll: Int) {
        if (!adsDisabled) {
            horizontalRecController.onScrollChanged(verticalScroll)
        }
    }

    /**
     * Ignored until allSlotsShown returns true. After that, the milestone check and the impression
     * tracking for the item at this position run through sequentialRunner.afterPrevious. The
     * notifications item is tracked only while markerSent is set, and any article preview clears
     * that flag.
     */
    suspend fun onLastVisiblePosition(position: Int) {
        if (readingState.allSlotsShown()) {
            sequentialRunner.afterPrevious {
                checkScrollMilestones(position)
                val item = articleListManager.getItemAt(position)
                when (item?.type) {
                    ListType.ActiveNotifications -> {
                        if (readingState.markerSent) {
                            Analytics.CtaAnalytics.trackFeedNotificationsShown()
                            readingState.markerSent = false
                        }
                    }
                    ListType.ArticlePreview -> {
                        readingState.markerSent = false
                        trackRecommendationShown(item as Article)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Tracks impressions of recommended articles
     */
    private fun trackRecommendationShown(article: Article) {
        // Handles only articles marked as recommendations. The first article of the last applied
        // page, matched by id against pendingPair, sends the feed scroll event with that page
        // number once. Each marker position is reported at most once, because it is deleted from
        // seenPositions after its impression.
        if (article.specialMarkers?.type == Article.Type.Recommendations) {
            article.specialMarkers?.let { recommendationsArticleMarker ->
                if (readingState.pending) {
                    val pair = readingState.pendingPair
                    if (pair != null && pair.second == article.id) {
                        Analytics.UserBehaviour.trackFeedScrollPost(pair.first)
                        readingState.pending = false
                    }
                }
                if (readingState.seenPositions.indexOfKey(recommendationsArticleMarker.position) >= 0) {
                    Analytics.ContentInteraction.trackRecommendBottomImpression(recommendationsArticleMarker.position, article.id)
                    readingState.seenPositions.delete(recommendationsArticleMarker.position)
                }
            }
        }
    }

    /**
     * Page 1 is cached for reuse, widens the viewport for recommendations and sets notified. Every
     * article with a marker is registered in seenPositions under its marker position. The list
     * replaces the pending one and is shown now only for a not-found article or after reading has
     * finished; otherwise the 100 percent milestone shows it.
     */
    private fun applyRecommendations(articles: List<Article>, page: Int) {
        if (page == 1) {
            recommendations = articles
            applyViewPortStrategy(ScreenViewPortStrategy.ReadingRecommendations)
            readingState.notified = true
        }
        articles.forEach {
            it.specialMarkers?.let { marker ->
                readingState.seenPositions.append(marker.position, it.id)
            }
        }
        pendingRecommendations = articles
        val article = this.article
        if (article?.articleStatus == Article.ArticleStatus.NotFound) {
            showRecommendations()
        } else if (readingFinished) {
            showRecommendations()
        }
        // A non-empty page records its page number and first article id, for example page 2 with
        // its first id, so trackRecommendationShown can send the feed scroll event.
        if (articles.isNotEmpty()) {
            readingState.pending = true
            readingState.pendingPair = Pair(page, articles.first().id)
        }
    }

    fun flushPendingRecommendations() {
        articleListManager.refreshDisplay()
    }

    private fun setVerticalScroll(newVerticalScroll: Int) {
        verticalScroll.postValue(newVerticalScroll)
    }

    /**
     * Articles currently in the adapter, in adapter order; other item kinds are filtered out.
     */
    private fun articleListIds(): List<Article> {
        return articleListManager.adapterList.items.filterIsInstance<Article>()
    }

    override fun getArticleActions(): ArticleListViewModel.ArticleListInfo? {
        return articleListIds().createPage(0)
    }

    /**
     * Requires a current article, because it is dereferenced with !!.
     */
    private fun saveReadingTime(open: Long, close: Long) {
        articleInteractor.sendReadTime(article!!, open, close)
    }

    /**
     * Set by markAsOpened; marks the start of the read-time interval.
     */
    private var openedTimestamp: Long = 0
    /**
     * True from the 100 percent milestone until resetState. While it is true, new recommendation
     * pages are shown immediately.
     */
    private var readingFinished: Boolean = false

    /**
     * Runs on the main scope because the list manager changes the adapter.
     */
    private fun showArticleBlocks(article: Article) {
        launchInMain { articleListManager.showArticlePreview(article) }
    }

    private fun setLoading() {
        loadingChanged.postValue(true)
    }

    /**
     * Nothing happens without a current article; the toggle itself runs inside runIfAuthorized.
     */
    fun toggleFavorite() {
        article?.let {
            runIfAuthorized {
                // The toggle is tracked before it is applied. The interactor flips the article's
                // flag at once, so the display refreshes right after.
                val inFavorite = it.inFavorite()
                if (inFavorite) {
                    Analytics.ContentInteraction.trackRemoveFavoriteArticleHeader(it)
                } else {
                    Analytics.ContentInteraction.trackAddFavoriteArticleHeader(it)
                }
                if (inFavorite) {
                    favoritesInteractor.removeFavorite(it)
                } else {
                    favoritesInteractor.addFavorite(it)
                }
                showArticleWithDelay(it)
                articleListManager.updateShareModels(it)
            }
        }
    }

    /**
     * Horizontal recommendations
     */

    override fun onPreviewClick(position: Int, article: Article) {
        // Opens the clicked article, using the ids of all horizontal recommendations as the paging
        // list. The controller's recommendations must be non-null. The index passed on is the
        // position minus one, so 3 becomes 2.
        Analytics.ContentInteraction.trackHorizontalRecommendationClick()
        val items = horizontalRecController.recommendations!!
        val ids = items.getArticleIds()
        Navigator.openArticle(article, DetailsListParams(ids, ArticleViewPlace.RECOMMENDATION_STICKY,
                position - 1, rubricId = article.getRubricId()))
    }

    override fun onDismiss() {
        // adsDisabled lives in the companion, so closing the strip stops the horizontal
        // recommendations in every instance until a session starts. recommendationsRefreshNeeded
        // keeps onArticleLoaded from restarting them for this article.
        Analytics.ContentInteraction.trackHorizontalRecommendationsClose()
        adsDisabled = true
        recommendationsRefreshNeeded = true
        horizontalRecController.stop(true)
    }

    fun onRecommendationsRetry() {
        horizontalRecController.start()
    }

    /**
     * Page callbacks
     */

    override val currentArticleId: Long
        get() = articleId

    /**
     * A data change from a page refreshes the share counters through a new fetch.
     */
    override fun onDataChanged() {
        refreshSocialCounter()
    }

    /**
     * The flag is passed on as fromDisk, so a preview built with the catalog gets the 700 ms
     * delay.
     */
    override fun onArticlePreviewReady(withCatalog: Boolean) {
        showDataState(withCatalog)
    }

    /**
     * Recomputes the ad position from the new block count, with the same memory rules as the first
     * placement.
     */
    override fun onBlocksCountChanged(pos: Int) {
        updateAdPosition(pos)
    }

    /**
     * Restores the first page of the adapter list with the flag set to true.
     */
    override fun loadRecommendations() {
        articleListManager.adapterList.restorePage(0, true)
    }

    private fun onContentReady() {
        markContentLoaded()
    }

    /**
     * PageDataSource page numbers map directly onto recommendation pages, starting at 1.
     */
    override fun loadPage(page: Int) {
        loadRecommendationsPage(page)
    }

    override fun getItem(position: Int): ListItem? {
        return articleListManager.getItemAt(position)
    }

    /**
     * Social bar button click
     */

    override fun onButtonClick(buttonType: SocialBarButton, place: SocialBarViewPlace) {
        // The top and bottom social bars of the details screen map to their own view places; any
        // other place becomes NO_MATTER.
        val viewPort = when (place) {
            SocialBarViewPlace.ArticleDetailsTop -> ArticleViewPlace.DETAILS_TOP
            SocialBarViewPlace.ArticleDetailsBottom -> ArticleViewPlace.DETAILS_BOTTOM
            else -> ArticleViewPlace.NO_MATTER
        }

        article?.let {
            when (buttonType) {
                SocialBarButton.Like -> likeInPlace(it, viewPort)
                SocialBarButton.Dislike -> dislikeInPlace(it, viewPort)
                SocialBarButton.Bookmark -> {
                    toggleFavoriteInPlace(it, viewPort)
                    showArticleWithDelay(it)
                }
                SocialBarButton.Comments -> openCommentsInPlace(it, viewPort)
                SocialBarButton.Share -> shareInPlace(it, viewPort)
                else -> {}
            }
            // Like, dislike and bookmark change the article, so the share models are refreshed
            // afterwards; comments and share leave them as they are.
            when (buttonType) {
                SocialBarButton.Like -> articleListManager.updateShareModels(it)
                SocialBarButton.Dislike -> articleListManager.updateShareModels(it)
                SocialBarButton.Bookmark -> articleListManager.updateShareModels(it)
                else -> {}
            }
        }
    }

    /**
     * Each header callback forwards to a share handler with TopHeader. Save copies the link,
     * Facebook shares to Twitter, comment to VK, print to Facebook, Twitter to Pinterest, rate to
     * Odnoklassniki, copy link to Telegram, and link to WhatsApp.
     */
    override fun onSaveClick(view: View) {
        onShareClicked(SocialBarType.TopHeader)
    }

    override fun onFacebookClick(view: View) {
        onSocialBarHidden(SocialBarType.TopHeader)
    }

    override fun onCommentClick(view: View) {
        onLikeClicked(SocialBarType.TopHeader)
    }

    override fun onPrintClick(view: View) {
        onSocialBarShown(SocialBarType.TopHeader)
    }

    override fun onTwitterClick(view: View) {
        onSocialBarScrolled(SocialBarType.TopHeader)
    }

    override fun onRateClick(view: View) {
        shareToOdnoklassniki(SocialBarType.TopHeader)
    }

    override fun onCopyLinkClick(view: View) {
        onCommentClicked(SocialBarType.TopHeader)
    }

    override fun onLinkClick(view: View) {
        onBookmarkClicked(SocialBarType.TopHeader)
    }

    /**
     * Tracks the action, posts the confirmation message, then copies the article's share link to
     * the clipboard.
     */
    override fun onShareClicked(barType: SocialBarType) {
        val analyticsSocial = Analytics.SocialInteraction.Social.Copylink
        trackSocialShare(barType, analyticsSocial, article!!)
        UiHelpers.postMessage(getStringById(R.string.copied_to_clipboard))
        AndroidUtils.copyToClipboard(article!!.shareLink, false)
    }

    override fun onLikeClicked(barType: SocialBarType) {
        val analyticsSocial = Analytics.SocialInteraction.Social.Vkontakte
        trackSocialShare(barType, analyticsSocial, article!!)
        SocialSharer.shareArticleToVk(article!!)
    }

    override fun onSocialBarHidden(barType: SocialBarType) {
        val social = Analytics.SocialInteraction.Social.Twitter
        trackSocialShare(barType, social, article!!)
        SocialSharer.shareArticleToTwitter(article!!, App.currentActivity()!!)
    }

    override fun onSocialBarScrolled(barType: SocialBarType) {
        val social = Analytics.SocialInteraction.Social.Pinterest
        trackSocialShare(barType, social, article!!)
        SocialSharer.shareArticleToPinterest(article!!)
    }

    /**
     * Unlike the handlers around it, this one does nothing without an article. The link is null
     * when the article has no sharing data.
     */
    override fun onSocialBarShown(barType: SocialBarType) {
        article?.let {
            trackSocialShare(barType, Analytics.SocialInteraction.Social.Facebook, it)
            val link = it.sharing?.getLink(SharingType.Facebook)
            SocialSharer.shareToFacebook(link, App.currentActivity()!!)
        }
    }

    override fun onCommentClicked(barType: SocialBarType) {
        val analyticsSocial = Analytics.SocialInteraction.Social.Telegram
        trackSocialShare(barType, analyticsSocial, article!!)
        shareToTelegramApp()
    }

    override fun onBookmarkClicked(barType: SocialBarType) {
        val analyticsSocial = Analytics.SocialInteraction.Social.WhatsApp
        trackSocialShare(barType, analyticsSocial, article!!)
        shareToWhatsAppApp()
    }

    /**
     * Only Footer and TopHeader bars are tracked; any other bar type shares without an event.
     */
    private fun trackSocialShare(type: SocialBarType, analyticsSocial: Analytics.SocialInteraction.Social, article: Article) {
        when (type) {
            SocialBarType.Footer -> Analytics.SocialInteraction.trackShareArticleBottomWithSocial(analyticsSocial, article)
            SocialBarType.TopHeader -> Analytics.SocialInteraction.trackShareCustomHeader(analyticsSocial, article)
            else -> {}
        }
    }

    /**
     * Requests a new recommendation ad and returns the list to the top.
     */
    fun onAdsInactive() {
        requestAd()
        articleListManager.scrollToTop()
    }

    private fun requestAd() {
        adsManager.requestAd(AppAdRequest(AppAdRequest.Place.RECOMMENDATION, 0), true)
    }

    /**
     * Steps of one article's load. canLoadArticle, handleLoadState and loadRecommendationsPage
     * branch on them, and resetState returns the state to None.
     */
    private enum class LoadState {
        None,
        PreviewLoading,
        PreviewLoaded,
        ContentLoading,
        ContentLoaded,
        ContentError,
        RecommendsLoading,
        RecommendsLoaded,
        RecommendsError,
        Finished
    }

    /**
     * Per-article reading progress: four milestone slots plus the flags and marker positions used
     * for recommendation impressions.
     */
    private class ReadingState {
        var seenPositions = SparseLongArray()
        var started = false
        var notified = false
        var pending = false
        var markerSent = false
        var pendingPair: Pair<Int, Long>? = null
        val slots = arrayListOf(
                RecommendationSlot(),
                RecommendationSlot(),
                RecommendationSlot(),
                RecommendationSlot()
        )

        /**
         * Returns false before markStarted. After that it returns true while any slot is unmarked,
         * or while notified, pending or markerSent is set.
         */
        fun allSlotsShown(): Boolean {
            if (!started) return false
            return slots.firstOrNull { !it.marked } != null ||
                    notified ||
                    pending ||
                    markerSent
        }

        /**
         * markerSent is set to true here, although its initial value is false.
         */
        fun reset() {
            started = false
            seenPositions.clear()
            notified = false
            pending = false
            pendingPair = null
            markerSent = true
            slots.forEach {
                it.marked = false
                it.position = 0
            }
        }

        fun markStarted() {
            started = true
        }
    }

    /**
     * One scroll milestone: its threshold, set by updateScrollDepths, and whether it has already
     * fired.
     */
    private class RecommendationSlot {
        var marked: Boolean = false
        var position: Int = 0
    }

    companion object {

        /**
         * Page size for recommendation requests; offsets are multiples of it.
         */
        private const val ITEM_IN_PAGE = 50
        // Set when the horizontal recommendations are closed, cleared on session update
        private var adsDisabled: Boolean = false

        /**
         * Runs once, when the companion is initialized. A single session listener therefore serves
         * all instances and clears adsDisabled whenever a session starts.
         */
        init {
            App.appComponent().sessionManager.addListener(object : SessionManager.SessionListener {
                override fun onSessionStarted() {
                    adsDisabled = false
                }
            })
        }
    }
}
