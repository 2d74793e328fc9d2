/*
 * Rubric as delivered in JSON, with its path and an optional list of articles.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class RubricData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("path")
    val path: String,
    @SerializedName("articles")
    val articles: List<ArticleData>?
)
