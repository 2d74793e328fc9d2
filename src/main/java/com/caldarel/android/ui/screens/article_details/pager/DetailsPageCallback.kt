/*
 * Exposes the id of the article currently shown and an onDataChanged hook.
 */
package com.caldarel.android.ui.screens.article_details.pager

interface DetailsPageCallback {

    val currentArticleId: Long

    fun onDataChanged()
}
