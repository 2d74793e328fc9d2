package com.caldarel.android.utils.extensions

import androidx.paging.PagedList
import app.core.ListItem
import app.extensions.filterArticlePreviews
import com.caldarel.android.ui.screens.common.ArticleListViewModel

/**
 * The items loaded so far.
 */
fun PagedList<ListItem>.toItems(): List<ListItem> = snapshot()

/**
 * The article previews among the items, as page [page] of an article list.
 */
fun List<ListItem>.toListInfo(page: Int) = ArticleListViewModel.ArticleListInfo(page, filterArticlePreviews())
