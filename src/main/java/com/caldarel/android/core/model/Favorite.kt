/*
 * Favorite record linking an id to an articleId; both default to zero.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class Favorite(
        @SerializedName("id") var id: Long = 0L,
        @SerializedName("articleId") var articleId: Long = 0L
)
