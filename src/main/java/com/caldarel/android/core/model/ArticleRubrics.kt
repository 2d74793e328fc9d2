/*
 * Wraps a rubric list and joins the rubric titles for display.
 */
package com.caldarel.android.core.model

data class ArticleRubrics(
    val list: List<Rubric>
) {

    /**
     * Computed once at construction, so later list changes aren't reflected; an empty list gives
     * an empty string.
     */
    val humanReadableRubrics = list.joinToString(", ") { it.title }
}
