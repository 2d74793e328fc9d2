/*
 * Helpers that pull articles out of mixed list items and wrap article lists into pages for
 * ArticleListViewModel.
 */
package app.extensions

import app.core.ListItem
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.common.ArticleListViewModel

fun List<out ListItem>.filterArticlePreviews(): List<Article> {
    return filter { it.type == ListType.ArticlePreview }.map { it as Article }
}

fun List<out ListItem>.getArticleIds(): LongArray {
    // Unlike filterArticlePreviews, this selects items by class, whatever their type tag is.
    return filterIsInstance<Article>().map { it.id }.toLongArray()
}

/**
 * Wraps the articles into a page, or returns null when there are none.
 */
fun List<Article>?.createPage(page: Int): ArticleListViewModel.ArticleListInfo? {
    return if (this == null || isEmpty()) {
        null
    } else {
        ArticleListViewModel.ArticleListInfo(page, this)
    }
}

fun Long.toLongArray(): LongArray = longArrayOf(this)
