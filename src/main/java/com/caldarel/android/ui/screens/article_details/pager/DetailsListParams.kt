/*
 * Carries what the article details pager opens with: the article id list, where it was opened
 * from, the starting index, a page count and a rubric id. It is Serializable and has hand-written
 * equals, hashCode and toString.
 */
package com.caldarel.android.ui.screens.article_details.pager

import com.caldarel.android.ui.common.ArticleViewPlace
import java.io.Serializable
import java.util.Arrays

class DetailsListParams(
        val articleListIds: LongArray,
        val articleSource: ArticleViewPlace = ArticleViewPlace.NO_MATTER,
        val positionInList: Int = 0,
        val pageCount: Int = 0,
        val rubricId: Long = 0L
) : Serializable {

    /**
     * Looks up the id at positionInList and falls back to 0L when the index is out of range. For
     * example, positionInList 3 with two ids, or an empty array, gives 0.
     */
    val selectedArticleId: Long
        get() = articleListIds.getOrElse(positionInList) { 0L }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsListParams) return false
        // the id arrays are compared by reference
        if (articleListIds != other.articleListIds) return false
        if (articleSource != other.articleSource) return false
        if (positionInList != other.positionInList) return false
        if (pageCount != other.pageCount) return false
        if (rubricId != other.rubricId) return false
        return true
    }

    override fun hashCode(): Int {
        // The array is hashed by content. This still agrees with equals, because arrays that are
        // the same reference always have the same content.
        var result = Arrays.hashCode(articleListIds)
        result = 31 * result + articleSource.hashCode()
        result = 31 * result + positionInList
        result = 31 * result + pageCount
        result = 31 * result + rubricId.hashCode()
        return result
    }

    override fun toString(): String {
        // Arrays.toString prints the ids themselves rather than the array's identity.
        return "DetailsListParams(articleListIds=${Arrays.toString(articleListIds)}, articleSource=$articleSource, positionInList=$positionInList, pageCount=$pageCount, rubricId=$rubricId)"
    }
}
