/*
 * Keeps the pager's state: the article id list, the current position, the number of pages loaded,
 * and a paged repository chosen by article source that appends more ids. initialize must run
 * before page events arrive; it sets this state once, and on every call it re-emits the current
 * id, requests ads and may load more. As the pager's page listener, each selection tracks
 * analytics, requests ads, emits the current and previous ids, and loads the next page when fewer
 * than five ids remain ahead. While a nav controller is attached, a network subscription retries
 * loading when connectivity returns, and saveState stores enough to rebuild the state after
 * recreation.
 */
package com.caldarel.android.ui.screens.article_details.pager

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.core.SingleEventLiveData
import app.core.managers.FavoriteRubricsManager
import app.injection.toListSource
import app.extensions.getArticleIds
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.managers.ads.AdInterstitialManager
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.repository.ArticleListSource
import com.caldarel.android.core.repository.FeedArticleRepository
import com.caldarel.android.core.repository.PagedArticleRepository
import com.caldarel.android.core.repository.RubricArticleRepository
import com.caldarel.android.core.repository.RubricFilterArticleRepository
import com.caldarel.android.core.repository.SkipArticleRepository
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.utils.network.NetworkStatus
import javax.inject.Inject
import rx.Subscription

class ArticlesDetailsPagerViewModel @Inject constructor() : BaseViewModel(),
    ViewPager.OnPageChangeListener {

    @Inject
    internal lateinit var articleInteractor: ArticleInteractor

    @Inject
    internal lateinit var adInterstitialManager: AdInterstitialManager

    @Inject
    internal lateinit var networkStatusService: NetworkStatus

    @Inject
    internal lateinit var adsManager: AdsManager

    @Inject
    internal lateinit var favoriteRubricsManager: FavoriteRubricsManager

    private var subscription: Subscription? = null
    /**
     * Null for sources without paging (for example RUBRIC with rubricId 0), and in that case
     * shouldLoadNextPage never loads.
     */
    private var articleRepository: PagedArticleRepository? = null
    private lateinit var initListParams: DetailsListParams
    var currentPosition: Int = 0
        private set
    /**
     * Counts the pages already held in articleIds; the next load requests currentPage + 1.
     */
    private var currentPage = 1
    var articleIds: MutableLiveData<List<Long>> = MutableLiveData()
        private set

    private val currentArticleId = SingleEventLiveData<Long>()
    private val previousArticleId = SingleEventLiveData<Long>()
    /**
     * After a page change, observers receive the id of the page being left, not the one just
     * selected.
     */
    val selectedArticleEvent: SingleEventLiveData<Long> get() = previousArticleId

    private val scrollIdle = MutableLiveData(true)
    val scrollIdleLiveData: LiveData<Boolean> = scrollIdle

    private var initialized = false
    /**
     * While LOADING, shouldLoadNextPage returns false, so a second load cannot start before the
     * first finishes.
     */
    private var loadState = LoadState.LOADED

    /**
     * Example: with currentPage 2, this requests page 3, appends its ids on success and sets
     * currentPage to 3. On failure the count stays the same and the state returns to LOADED, so
     * the next page change or reconnect tries again.
     */
    private fun loadNextPage() {
        loadState = LoadState.LOADING
        jobTracker.launch {
            val result = articleRepository!!.loadPage(currentPage + 1)
            if (result.status == Resource.Status.SUCCESS) {
                val newItems = articleIds.value.orEmpty().toMutableList()
                newItems.addAll((result.data as List<Article>).getArticleIds().toList())
                ++currentPage
                articleIds.postValue(newItems)
            }
            loadState = LoadState.LOADED
        }
    }

    private fun onPageChanged(position: Int) {
        // Ad
        adInterstitialManager.preloadAd()
        adInterstitialManager.presentIfReady()

        requestAds()

        currentArticleId.setValue(getArticleIdAt(position))
        // currentPosition still holds the old position here, so previousArticleId receives the
        // page being left.
        previousArticleId.setValue(getArticleIdAt(currentPosition))

        // Only moves to an adjacent page count as swipes: from 4, position 3 tracks previous and 5
        // tracks next, while larger jumps track neither.
        if (currentPosition - 1 == position)
            Analytics.ContentInteraction.trackContentSwipedPrevious()
        else if (currentPosition + 1 == position)
            Analytics.ContentInteraction.trackContentSwipedNext()

        currentPosition = position

        loadMoreIfNeeded()
    }

    /**
     * For RUBRIC_PUSH without a rubric and for RECOMMENDATION, the article currently shown is
     * passed to the repository.
     */
    private fun createRepository() {
        articleRepository = when (initListParams.articleSource.toListSource()) {
            ArticleListSource.MAIN -> {
                FeedArticleRepository(articleInteractor)
            }
            ArticleListSource.RUBRIC_PUSH -> {
                if (initListParams.rubricId != 0L)
                    RubricFilterArticleRepository(
                        initListParams.rubricId,
                        getArticleIdAt(currentPosition),
                        articleInteractor
                    )
                else
                    SkipArticleRepository(getArticleIdAt(currentPosition), articleInteractor)
            }
            ArticleListSource.RUBRIC -> {
                if (initListParams.rubricId != 0L)
                    RubricFilterArticleRepository(initListParams.rubricId, articleInteractor = articleInteractor)
                else
                    null
            }
            ArticleListSource.RECOMMENDATION -> {
                SkipArticleRepository(getArticleIdAt(currentPosition), articleInteractor)
            }
            ArticleListSource.FEATURE -> {
                RubricArticleRepository(
                    favoriteRubricsManager.chosenIdsFlow.value,
                    articleInteractor
                )
            }
            else -> null
        }
        // Sets the starting page, so the first load continues after the pages already held.
        articleRepository?.apply { setPage(currentPage) }
    }

    /**
     * Returns 0 when no list is set; the position must be within the list, because List.get throws
     * otherwise.
     */
    private fun getArticleIdAt(position: Int): Long = articleIds.value?.get(position) ?: 0L

    private fun unsubscribe() {
        subscription?.unsubscribe()
        subscription = null
    }

    /**
     * Example: with 50 ids, position 46 leaves 4 ahead, which is fewer than 5, so a load starts;
     * position 45 leaves 5, so it does not.
     */
    private fun shouldLoadNextPage(): Boolean {
        val items = articleIds.value ?: return false
        articleRepository ?: return false

        return loadState == LoadState.LOADED
                && items.size - currentPosition < 5
    }

    private fun loadMoreIfNeeded() {
        if (shouldLoadNextPage()) loadNextPage()
    }

    /**
     * Setup runs only once. A saved bundle takes priority over the navigation arguments, and a
     * derived page count uses integer division, so 120 ids give page 2.
     */
    fun initialize(
        listParams: DetailsListParams,
        savedStateBundle: Bundle?
    ) {
        if (!initialized) {
            initialized = true
            val newParams =
                if (savedStateBundle != null && savedStateBundle.containsKey(DETAILS_KEY))
                    savedStateBundle.get(DETAILS_KEY) as DetailsListParams
                else
                    listParams
            this.initListParams = newParams
            articleIds.value = newParams.articleListIds.toMutableList()
            currentPosition = newParams.positionInList
            // Without a stored page count, derive it from the loaded ids (50 per page)
            currentPage = if (newParams.pageCount > 0) newParams.pageCount
            else newParams.articleListIds.size / 50

            loadState = LoadState.LOADED
            createRepository()
        }

        // Runs on every call, so the current id is re-emitted after the view is recreated.
        currentArticleId.postValue(getArticleIdAt(currentPosition))
        // Ad
        adInterstitialManager.preloadAd()
        adInterstitialManager.presentIfReady()
        requestAds()

        // Covers opening the pager at a position already near the end of the list.
        loadMoreIfNeeded()
    }

    override fun attachNavController(navController: NavController) {
        super.attachNavController(navController)
        // Opened here and closed in detachNavController.
        subscribeToNetwork()
    }

    override fun detachNavController() {
        super.detachNavController()
        unsubscribe()
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        // Before initialize runs, initListParams is unset, so nothing is written.
        if (initialized) {
            outState.putSerializable(
                DETAILS_KEY, DetailsListParams(
                    articleIds.value!!.toLongArray(),
                    initListParams.articleSource,
                    currentPosition,
                    currentPage,
                    rubricId = initListParams.rubricId
                )
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only SCROLL_STATE_IDLE counts as idle; dragging and settling both report false.
        scrollIdle.value = state == ViewPager.SCROLL_STATE_IDLE
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Each selection is tracked as a page view before the state is updated.
        trackPageView()
        onPageChanged(position)
    }

    private fun requestAds() {
        adsManager.requestAdForPlace(AppAdRequest.Place.RECOMMENDATION)
    }

    private fun subscribeToNetwork() {
        // When connectivity returns, the same conditions as a page change decide whether to load.
        subscription = networkStatusService.connectedObservable.subscribe { available ->
            if (available && shouldLoadNextPage()) loadNextPage()
        }
    }

    fun trackPageView() {
        Analytics.ScreenAnalytics.trackArticleScreen()
    }

    private enum class LoadState {
        LOADING,
        LOADED,
        END
    }

    companion object {
        private const val DETAILS_KEY = "DETAILS_KEY"
    }
}
