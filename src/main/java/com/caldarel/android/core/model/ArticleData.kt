package com.caldarel.android.core.model

import k9.c_2

/**
 * Counters and flags are nullable and toArticle supplies the defaults (0, false, ads on). The
 * blocks list may contain null entries, and toArticle drops those.
 */
data class ArticleData(
    @c_2("id") val id: Long,
    @c_2("url") val url: String,
    @c_2("template") val template: String = "",
    @c_2("description") val description: String?,
    @c_2("suites") val suites: List<ArticleSuite>,
    @c_2("commentCount") val commentCount: Int?,
    @c_2("author") val author: String?,
    @c_2("rubrics") val rubrics: List<RubricData>?,
    @c_2("likes") val likes: Int?,
    @c_2("dislikes") val dislikes: Int?,
    @c_2("displayPreview") val displayPreview: Boolean?,
    @c_2("favoritesCount") val favoritesCount: Int?,
    @c_2("pageViewsCount") val pageViewsCount: Int?,
    @c_2("publishedTs") val publishedTs: Long?,
    @c_2("shareCount") val shareCount: Int?,
    @c_2("sharing") val sharing: Sharing?,
    @c_2("sharingBars") val sharingBars: SharingBars?,
    @c_2("isWidePreview") val isWidePreview: Boolean?,
    @c_2("isPaidPlacement") val isPaidPlacement: Boolean?,
    @c_2("isAdsEnabled") val isAdsEnabled: Boolean?,
    @c_2("isCommentsDisabled") val isCommentsDisabled: Boolean?,
    @c_2("blocks") val blocks: List<ArticleBlock?>?
)
