/*
 * Drives the explore screen in two states. Explore shows rubrics from
 * ArticleInteractor.getExplore, and Search pages results from SearchArticleRepository for the
 * current query. A PageAdapterList, created with this view model as its PageDataSource, calls
 * loadPage. loadPage branches on exploreState, and the results return through adapter.handleResult
 * or handleError together with a posted process state. The search callbacks switch state with
 * setState and then call resetAndLoad to restart paging.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.core.ListItem
import app.extensions.createPage
import app.extensions.filterArticlePreviews
import app.paging.Outcome
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.screens.explore.list.ExploreState
import com.caldarel.android.ui.screens.explore.list.search.SearchArticleRepository
import com.caldarel.android.ui.screens.explore.list.search.SearchListener
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import javax.inject.Inject

class ExploreViewModel @Inject constructor() :
    ArticleListViewModel(ArticleViewPlace.SEARCH),
    SearchListener,
    PageDataSource {

    @Inject
    lateinit var repository: SearchArticleRepository

    @Inject
    lateinit var articleInteractor: ArticleInteractor

    private var exploreState: ExploreState = ExploreState.Explore

    val exploreStateData = MutableLiveData<ExploreState>()
    val queryData = MutableLiveData<String>()
    val rubricsData = MutableLiveData<RubricLayoutHelper>()
    val hasSearchData = MutableLiveData(false)

    private val adapter = PageAdapterList(this, viewModelScope)
    val adapterData = MutableLiveData<PageAdapterList>()

    init {
        adapterData.setValue(adapter)
        adapter.pageSize = 9

        exploreStateData.setValue(exploreState)
        processStateMutable.setValue(ProcessViewModelState.LOADING)
    }

    /**
     * When showRecommendation is false, each ArticlePreview item is cast to Article and given a
     * new Wide view-type marker in place, and the same items are returned. Null data stays null.
     */
    private fun filterResults(
        data: List<ListItem>?,
        showRecommendation: Boolean
    ) = when {
        // show all data if case is recommendation
        showRecommendation -> data
        // add wide markers otherwise
        else -> data?.map { item ->
            if (item.type == ListType.ArticlePreview) {
                val article = item as Article
                article.specialMarkers = Article.SpecialMarker().apply {
                    viewType = Article.ViewType.Wide
                }
            }
            item
        }
    }

    private fun showRubrics(rubrics: List<Rubric>) {
        val count = rubrics.size
        // The helper and the rubrics use the same count, so isFullWidth(index) here gives the same
        // answer that getSpanSize later uses for that position.
        rubricsData.postValue(RubricLayoutHelper(count).apply {
            repeat(count) { index ->
                rubrics[index].isSmall = isFullWidth(index)
            }
        })

        adapter.handleResult(rubrics, true)
        processStateMutable.postValue(ProcessViewModelState.DATA)
    }

    private fun handleSearchResult(
        page: Int,
        result: Resource<List<ListItem>>
    ) {
        // Only an EMPTY first page counts as a recommendation. It is shown unfiltered under
        // SEARCH_RECOM, while an EMPTY page 2 gets Wide markers under SEARCH.
        val showRecommendation = when (result.status) {
            Resource.Status.EMPTY -> page == 1
            else -> false
        }

        // An ERROR on a later page only calls adapter.handleError, and the screen state stays
        // DATA.
        val isError = when (result.status) {
            Resource.Status.ERROR -> page == 1
            else -> false
        }

        if (result.status == Resource.Status.SUCCESS
            || result.status == Resource.Status.EMPTY
        ) {
            adapter.handleResult(filterResults(result.data, showRecommendation))
        } else if (result.status == Resource.Status.ERROR) {
            adapter.handleError()
        }

        setArticleListPlace(
            if (showRecommendation) {
                ArticleViewPlace.SEARCH_RECOM
            } else {
                ArticleViewPlace.SEARCH
            }
        )

        processStateMutable.postValue(
            if (isError) {
                ProcessViewModelState.ERROR
            } else {
                ProcessViewModelState.DATA
            }
        )
    }

    private fun setState(state: ExploreState) {
        // The early return means a repeated search in the same state does not re-post the state or
        // track the screen again.
        if (exploreState == state) return

        exploreState = state
        exploreStateData.postValue(exploreState)

        val isSearchable = when (exploreState) {
            ExploreState.Search -> true
            ExploreState.Explore -> false
        }

        // Search results are cleared on reload, and the explore rubric list is not.
        adapter.resetOnReload = isSearchable
        updateAnalytics()
    }

    override fun onSearchReset() {
        queryData.setValue("")
        setState(ExploreState.Explore)
        adapter.resetAndLoad()
    }

    /**
     * In Explore, a retry goes back to the LOADING screen as on first load. In Search, it stays on
     * DATA while the adapter reloads.
     */
    fun retry() {
        when (exploreState) {
            ExploreState.Explore -> {
                processStateMutable.setValue(ProcessViewModelState.LOADING)
            }
            ExploreState.Search -> {
                processStateMutable.setValue(ProcessViewModelState.DATA)
            }
        }
        adapter.resetAndLoad()
    }

    /**
     * This sets resetOnReload the same way setState does, so calling it alone keeps the adapter in
     * step with the current state.
     */
    fun updateAnalytics() {
        when (exploreState) {
            ExploreState.Search -> {
                adapter.resetOnReload = true
                Analytics.ScreenAnalytics.trackExploreSearchScreen()
            }
            ExploreState.Explore -> {
                adapter.resetOnReload = false
                Analytics.ScreenAnalytics.trackExploreScreen()
            }
        }
    }

    /**
     * The article previews among the adapter's current items are packed into a page with the
     * adapter's current page number.
     */
    override fun getArticleActions(): ArticleListInfo? = adapter.items
            .filterArticlePreviews()
            .createPage(adapter.page)

    /**
     * queryData is set before resetAndLoad because loadPage reads it with !!, and a search page
     * with no query would throw.
     */
    override fun onSearchSubmitted(query: String) {
        setState(ExploreState.Search)
        queryData.setValue(query)
        Analytics.UserBehaviour.trackSearchRequest(query)
        adapter.resetAndLoad()
    }

    override fun loadPage(page: Int) {
        // In Explore, the page number is ignored, and each call requests the whole explore list
        // again.
        if (exploreState == ExploreState.Search) {
            jobTracker.launch {
                val result = repository.search(queryData.value!!, page)
                handleSearchResult(page, result)
            }
            return
        }
        requestExplore()

    }

    private fun requestExplore() {
        jobTracker.launch {
            val outcome = articleInteractor.getExplore()

            if (outcome is Outcome.Success) {
                showRubrics(outcome.data)
            } else {
                adapter.handleError()
                processStateMutable.postValue(ProcessViewModelState.ERROR)
            }
        }
    }

    override fun onSearchActiveChanged(isActive: Boolean) {
        hasSearchData.setValue(isActive)
    }

}
