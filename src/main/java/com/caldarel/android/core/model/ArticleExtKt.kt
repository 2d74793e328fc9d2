/*
 * Builds an article's sub-header and checks that the article has a non-blank title, preview URL
 * and image URL, reporting failures to analytics.
 */
package com.caldarel.android.core.model

import com.caldarel.android.core.analytic.Analytics

import java.text.SimpleDateFormat
import java.util.Date

import app.media.RequestInterceptor

/**
 * Created once with the locale current at initialization; LLLL gives the standalone month name.
 */
private var subHeaderDateFormat = SimpleDateFormat("LLLL dd, yyyy", RequestInterceptor.locale)

/**
 * publishedTs is in seconds, so it is multiplied by 1000 for Date; an empty rubrics list becomes
 * null.
 */
fun Article.getSubHeader() =
    ArticleSubHeader(
        author = author,
        date = subHeaderDateFormat.format(Date(publishedTs * 1000)).capitalize(
            RequestInterceptor.locale
        ),
        rubrics = rubrics?.let { if (it.isNotEmpty()) ArticleRubrics(it) else null }
    )

fun Article.validateArticle(): Boolean {
    val isTitleValid = title.isNotBlank()
    val isPreviewValid = preview?.url?.isNotBlank() == true
    val isImageValid = image?.url?.isNotBlank() == true
    val isValid = isTitleValid && isPreviewValid && isImageValid
    if(!isValid) {
        Analytics.TechAnalytics.trackArticleValidationFailed(this)
    }
    return isValid
}
