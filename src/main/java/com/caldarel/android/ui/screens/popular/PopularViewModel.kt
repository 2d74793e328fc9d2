/*
 * Builds the paged LiveData list for the popular screen from PopularDataSourceFactory and turns
 * the data source's states into the shared process state. The list is created once, on the first
 * getPagerList call. Each call wraps it in a PagedListWrapper so consumers read items by position.
 */
package com.caldarel.android.ui.screens.popular

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import app.core.ListItem
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.PopularInteractor
import app.injection.ItemFactory
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.DataSourceState
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.utils.extensions.toItems
import com.caldarel.android.utils.extensions.toListInfo

import javax.inject.Inject

class PopularViewModel @Inject constructor() : ArticleListViewModel(ArticleViewPlace.POPULAR) {

    @Inject
    lateinit var popularInteractor: PopularInteractor

    @Inject
    lateinit var articleInteractor: ArticleInteractor

    @Inject
    lateinit var mPopularDataSourceFactory: PopularDataSourceFactory

    /**
     * The data source builds its offsets from the key and ignores these sizes. These values
     * therefore mainly steer when the paging library asks for the next key. With placeholders off,
     * the list holds only loaded items.
     */
    private val pagedListConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPrefetchDistance(3)
        .setInitialLoadSizeHint(50)
        .setPageSize(4)
        .build()

    private var pagedList: LiveData<PagedList<ListItem>>? = null

    override fun getArticleActions(): ArticleListViewModel.ArticleListInfo {
        // Both the list and its current value must exist, so this works only after getPagerList
        // has built the list and the list has emitted.
        val items = pagedList!!.value!!.toItems()
        return items.toListInfo(1)
    }

    fun getPagerList(): LiveData<PagedListWrapper> {
        if (pagedList == null) {
            // The null check keeps one list and one state source for the view model's lifetime,
            // though each call still returns a new mapped LiveData.
            pagedList = LivePagedListBuilder(mPopularDataSourceFactory, pagedListConfig).build()
            observeDataSource(mPopularDataSourceFactory.state)
        }
        return pagedList!!.map { PagedListWrapper(it) }
    }

    /**
     * The screen shows what the current data source reports: loading, its data, or an error.
     */
    private fun observeDataSource(state: LiveData<DataSourceState>) {
        processStateMutable.addSource(state) {
            // Result and ResultLocal both fall to DATA, so cached items shown after a failed first
            // load look like normal data.
            processStateMutable.value = when (it) {
                DataSourceState.Init -> ProcessViewModelState.LOADING
                DataSourceState.InitError -> ProcessViewModelState.ERROR
                DataSourceState.PreloadError -> ProcessViewModelState.FETCHING_ERROR
                else -> ProcessViewModelState.DATA
            }
        }
    }

    fun invalidateDataSource() {
        mPopularDataSourceFactory.invalidate()
    }

    class PagedListWrapper(val pagedList: PagedList<ListItem>) : ItemFactory {
        override fun getItem(position: Int): ListItem? = pagedList[position]
    }
}
