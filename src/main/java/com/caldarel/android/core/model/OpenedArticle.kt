/*
 * Gson-mapped record of an opened article and its comment count, with every field defaulting to
 * zero.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

class OpenedArticle {

    @SerializedName("articleId")
    var articleId: Long = 0

    @SerializedName("comments_count")
    var commentsCount: Int = 0

    @SerializedName("id")
    var id: Long = 0
}
