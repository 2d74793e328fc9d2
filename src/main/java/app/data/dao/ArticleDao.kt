/*
 * Declares storage operations for articles: bulk insert, lookup by id, updates of view counters,
 * reading progress and reading statistics for one article id, and a full clear.
 */
package app.data.dao

import com.caldarel.android.core.model.Article

interface ArticleDao {

    fun insertAll(list: List<Article>)

    fun getById(id: Long): Article?

    fun updateViewCounts(articleId: Long, views: Int, uniqueViews: Int, comments: Int)

    fun updateProgress(articleId: Long, readTime: Int)

    fun updateReadingStats(
        articleId: Long,
        readSeconds: Int,
        scrollDepth: Int,
        pageViews: Int,
        clicks: Int,
        shares: Int
    )

    fun clear()
}
