/*
 * Drives the explore screen, which switches between an Explore mode listing rubrics and a Search
 * mode listing article results, both shown through one paged adapter. onSearch and resetSearch
 * change the mode through setState and then reset the adapter. Pages are requested through
 * loadMore, which loads either the rubrics or a repository search depending on the current mode.
 * Results reach the adapter and processState through showRubrics or processResult, while LiveData
 * fields expose the mode, query text, rubric layout and loading flag.
 */
package com.caldarel.android.ui.screens.explore.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.common.BaseViewModel.ProcessViewModelState
import app.core.ListItem
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.screens.explore.list.search.ArticleSearchRepository
import com.caldarel.android.ui.screens.explore.list.search.SearchViewListener
import com.caldarel.android.ui.utils.adapter.AdapterListDataSource
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.utils.extensions.createListInfo
import com.caldarel.android.utils.extensions.getIdsFromIterator
import com.caldarel.android.utils.extensions.toMainThreadSingle
import javax.inject.Inject

class ExploreViewModel @Inject constructor() :
    ArticleListViewModel(ArticleViewPlace.SEARCH),
    SearchViewListener,
    AdapterListDataSource {

  @Inject
  lateinit var repository: ArticleSearchRepository
  @Inject
  lateinit var articleInteractor: ArticleInteractor

  /**
   * Comparisons read this plain field rather than stateLiveData, because setState updates the
   * LiveData with postValue and the posted value arrives later, while this field changes at once.
   */
  private var state = ExploreState.Explore

  private val stateLiveData = MutableLiveData<ExploreState>()
  private val searchText = MutableLiveData<String>()
  private val rubricPositions = MutableLiveData<RubricPositionHelper>()
  private val isLoading = MutableLiveData(false)
  private val adapter = PageAdapterList(this, viewModelScope)
  private val adapterLiveData = MutableLiveData<PageAdapterList>()

  val adapterLiveData_: MutableLiveData<PageAdapterList>
    get() = adapterLiveData
  val stateLiveData_: MutableLiveData<ExploreState>
    get() = stateLiveData
  val rubricPositionsLiveData: MutableLiveData<RubricPositionHelper>
    get() = rubricPositions
  val searchTextLiveData: MutableLiveData<String>
    get() = searchText
  val loadingLiveData: MutableLiveData<Boolean>
    get() = isLoading

  init {
    adapterLiveData.value = adapter
    adapter.setMaxPages(9)

    // make first state explore
    stateLiveData.value = state
    // show loading for startup
    processState.value = ProcessViewModelState.LOADING
  }

  override fun onSearch(text: String) {
    // The mode and the query are both set before the reset, since a Search-mode loadMore reads
    // searchText.value with a non-null assertion.
    setState(ExploreState.Search)
    searchText.value = text
    Analytics.UserBehavior.searchQuery(text)
    adapter.resetAndLoad()
  }

  override fun resetSearch() {
    searchText.value = ""
    setState(ExploreState.Explore)
    adapter.resetAndLoad()
  }

  override fun setLoading(loading: Boolean) {
    isLoading.value = loading
  }

  fun refresh() {
    // In Explore mode the whole screen shows loading again, while in Search mode the current data
    // stays visible during the reload.
    if (state === ExploreState.Explore) {
      processState.value = ProcessViewModelState.LOADING
    } else {
      processState.value = ProcessViewModelState.DATA
    }
    adapter.resetAndLoad()
  }

  private fun setState(newState: ExploreState) {
    // Returning early on an unchanged mode means a repeated search does not post the state again,
    // toggle pull-to-refresh, or log another screen view.
    if (state === newState) return
    state = newState
    stateLiveData.postValue(state)
    adapter.setPullToRefreshEnabled(
        when (state) {
          ExploreState.Explore -> true
          ExploreState.Search -> false
        }
    )
    trackScreen()
  }

  private fun prepareItems(items: List<ListItem>?, recomNext: Boolean): List<ListItem>? {
    // When recomNext is false, each ArticlePreview item is mutated in place: it is cast to Article
    // and given a fresh marker with the Wide view type, which replaces any marker it already had.
    return if (recomNext) {
      items
    } else items?.map {
      if (it.type === ListType.ArticlePreview) {
        (it as Article).specialMarkers = Article.SpecialMarker().apply {
          viewType = Article.ViewType.Wide
        }
      }
      it
    }
  }

  fun trackScreen() {
    when (state) {
      ExploreState.Explore -> {
        adapter.setPullToRefreshEnabled(true)
        Analytics.Screens.explore()
      }
      ExploreState.Search -> {
        adapter.setPullToRefreshEnabled(false)
        Analytics.Screens.search()
      }
    }
  }

  private fun showRubrics(data: List<Rubric>) {
    // Each rubric's isSmall flag is taken from a helper sized to the list, and the same helper is
    // also posted to rubricPositionsLiveData.
    val rubricPosHelper = RubricPositionHelper(data.size)
    rubricPositions.postValue(rubricPosHelper)
    for (i in data.indices) {
      data[i].isSmall = rubricPosHelper.isSmall(i)
    }
    adapter.replace(data, true)
    processState.postValue(ProcessViewModelState.DATA)
  }

  private fun processResult(page: Int, resource: Resource<List<ListItem>>) {
    // For example, a SUCCESS on page 1 leaves the items' view types unchanged and sets the place
    // to SEARCH_RECOM. A SUCCESS on page 2 marks the articles Wide and uses SEARCH. An ERROR posts
    // the ERROR state only when it happens on page 1.
    var isNotModified = false
    var isError = false
    var isSuccess = false
    when (resource.status) {
      Resource.Status.SUCCESS -> {
        isSuccess = true
        isNotModified = page == 1
      }
      Resource.Status.ERROR -> isError = page == 1
      else -> {
      }
    }
    when (resource.status) {
      Resource.Status.SUCCESS, Resource.Status.ERROR -> adapter.replace(
          prepareItems(resource.data, isNotModified),
          isSuccess
      )
      // A LOADING status still continues to the code below, which posts DATA.
      Resource.Status.LOADING -> adapter.showLoading()
    }
    setArticleListPlace(
        if (isNotModified) ArticleViewPlace.SEARCH_RECOM else ArticleViewPlace.SEARCH
    )
    processState.postValue(if (isError) ProcessViewModelState.ERROR else ProcessViewModelState.DATA)
  }

  private fun loadRubrics() {
    articleInteractor.rubrics
        .toMainThreadSingle()
        .subscribe { resource ->
          if (resource.isSuccess()) {
            // Success asserts that data is non-null. Any other status shows the adapter's loading
            // state and posts ERROR.
            showRubrics(resource.data!!)
          } else {
            adapter.showLoading()
            processState.postValue(ProcessViewModelState.ERROR)
          }
        }.addUntilDestroy()
  }

  /**
   * Explore mode ignores the page number and reloads the full rubric list on every call. Search
   * mode passes the page to the repository, which reports back through processResult.
   */
  override fun loadMore(page: Int) {
    if (state === ExploreState.Search) {
      repository.search(
          viewModelScope,
          searchText.value!!,
          page,
          ::processResult
      )
    } else {
      loadRubrics()
    }
  }

  override fun getListInfo(): ArticleListInfo {
    // Combines the ids of the items the adapter has fetched so far with the adapter's recomNext
    // flag.
    return createListInfo(getIdsFromIterator(adapter.getFetchedIterator()), adapter.recomNext)
  }
}
