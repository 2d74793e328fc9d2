/*
 * Declares storage for opened-article records, with lookup by article id, getAll and getLast,
 * insertion, and deletion by record, by article id or all at once.
 */
package app.data.dao

import com.caldarel.android.core.model.OpenedArticle

interface OpenedArticleDao {

    fun getByArticleId(articleId: Long): OpenedArticle?

    fun insert(openedArticle: OpenedArticle)

    fun delete(openedArticle: OpenedArticle)

    fun getAll(): List<OpenedArticle>

    fun getLast(): OpenedArticle?

    fun deleteByArticleId(articleId: Long)

    fun clear()

}
