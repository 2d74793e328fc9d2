/*
 * Six list origins; NOT_IMPL is the one with no list behind it.
 */
package com.caldarel.android.core.repository

/**
 * The list an article pager pages through, chosen by where the article was opened from.
 */
enum class ArticleListSource {
    MAIN,
    FEATURE,
    RUBRIC,
    RUBRIC_PUSH,
    RECOMMENDATION,
    NOT_IMPL
}
