/*
 * Runs a text search over articles as a paged list on top of BaseArticleListRepository. search
 * stores the query before delegating to loadPage, and the overrides fetchArticles and
 * createHeaderItem both read that stored query, so it is the state shared between them.
 */
package com.caldarel.android.ui.screens.explore.list.search

import app.core.ListItem
import app.paging.PagingState
import com.caldarel.android.App
import com.caldarel.android.core.common.Resource
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.searchArticlesCoroutine
import com.caldarel.android.core.repository.BaseArticleListRepository
import com.caldarel.android.utils.models.Pagination
import com.caldarel.android.ui.widget.empty.EmptyItem
import javax.inject.Inject

class SearchArticleRepository @Inject constructor(articleInteractor: ArticleInteractor)
    : BaseArticleListRepository(0L, articleInteractor) {

    @Inject
    lateinit var mArticleInteractor: ArticleInteractor

    private var searchText: String? = null

    /**
     * Turns a page number into an item offset for the search call.
     */
    private val pageSize = 20

    override fun createHeaderItem(): ListItem {
        // The header text is formatted with the stored query, so it reflects the last search call.
        return EmptyItem(
            2131231258,
            App.instance.getString(2131952254, searchText),
            2131230987
        )
    }

    suspend fun search(text: String, page: Int): Resource<List<ListItem>> {
        searchText = text
        return loadPage(page)
    }

    override suspend fun fetchArticles(page: Int, pagination: Pagination?): PagingState {
        // Pages are 1-based: page 1 gives offset 0, and page 3 gives (3 - 1) * 20 = 40. searchText
        // must already be set by search.
        return mArticleInteractor.searchArticlesCoroutine(searchText!!, (page - 1) * pageSize)
    }

}
