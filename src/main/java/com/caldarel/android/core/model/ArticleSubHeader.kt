/*
 * List item that carries an article's author, date and optional rubrics, and is shown as the
 * ArticleAuthor row type.
 */
package com.caldarel.android.core.model

import com.caldarel.android.ui.common.ListType
import app.core.ListItem

data class ArticleSubHeader(
    val author: String,
    val date: String,
    val rubrics: ArticleRubrics?
) : ListItem {

    /**
     * Matches by identity only, so two equal copies count as different items.
     */
    override fun isSame(item: ListItem): Boolean = item === this

    /**
     * Content is always reported unchanged once the items match.
     */
    override fun isSameContent(item: ListItem): Boolean = true

    override val type: ListType
        get() = ListType.ArticleAuthor

    /**
     * Computed at construction; a blank or whitespace-only author gives false.
     */
    val haveAuthor = author.isNotBlank()
}
