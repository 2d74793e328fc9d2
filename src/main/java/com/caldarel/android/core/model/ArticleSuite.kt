/*
 * Gson-mapped related article with a title, optional announce text, three optional images and an
 * active flag.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Only the title is non-null; JSON fields that are absent leave the nullable properties null.
 */
data class ArticleSuite(
    @SerializedName("title")
    val title: String,
    @SerializedName("announce")
    val announce: String?,
    @SerializedName("preview")
    val preview: Image?,
    @SerializedName("previewX2")
    val previewX2: Image?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("isActive")
    val isActive: Boolean?
)
