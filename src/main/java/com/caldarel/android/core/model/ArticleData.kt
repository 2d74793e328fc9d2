/*
 * Holds one article as Gson parses it from JSON, with each property bound to its SerializedName
 * key. Most fields are nullable, so absent keys parse as null, and toArticle in ArticleDataKt
 * supplies the defaults.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * suites is searched for the active entry to supply the title, preview and image; blocks may
 * contain null entries, which toArticle removes along with blocks whose data is not valid.
 */
data class ArticleData(
    @SerializedName("id") val id: Long,
    @SerializedName("url") val url: String,
    @SerializedName("template") val template: String = "",
    @SerializedName("description") val description: String?,
    @SerializedName("suites") val suites: List<ArticleSuite>,
    @SerializedName("commentCount") val commentCount: Int?,
    @SerializedName("author") val author: String?,
    @SerializedName("rubrics") val rubrics: List<RubricData>?,
    @SerializedName("likes") val likes: Int?,
    @SerializedName("dislikes") val dislikes: Int?,
    @SerializedName("displayPreview") val displayPreview: Boolean?,
    @SerializedName("favoritesCount") val favoritesCount: Int?,
    @SerializedName("pageViewsCount") val pageViewsCount: Int?,
    @SerializedName("publishedTs") val publishedTs: Long?,
    @SerializedName("shareCount") val shareCount: Int?,
    @SerializedName("sharing") val sharing: Sharing?,
    @SerializedName("sharingBars") val sharingBars: SharingBars?,
    @SerializedName("isWidePreview") val isWidePreview: Boolean?,
    @SerializedName("isPaidPlacement") val isPaidPlacement: Boolean?,
    @SerializedName("isAdsEnabled") val isAdsEnabled: Boolean?,
    @SerializedName("isCommentsDisabled") val isCommentsDisabled: Boolean?,
    @SerializedName("blocks") val blocks: List<ArticleBlock?>?
)
