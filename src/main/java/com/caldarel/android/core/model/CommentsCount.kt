/*
 * Holds the comment total for the item with the given id, as Gson reads it from JSON.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

class CommentsCount {
    @SerializedName("commentsCount")
    var commentsCount: Int = 0

    @SerializedName("id")
    var id: Long = 0
}
