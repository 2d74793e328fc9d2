/*
 * Mutable Gson-mapped counters of a user's comment, like and reading activity, each zero until
 * set.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equality and hashing use identity, not counter values.
 */
class UserStats {
    @SerializedName("commentReplies")
    var commentReplies: Int = 0

    @SerializedName("commentsCount")
    var commentsCount: Int = 0

    @SerializedName("negativeComments")
    var negativeComments: Int = 0

    @SerializedName("positiveComments")
    var positiveComments: Int = 0

    @SerializedName("profileLikes")
    var profileLikes: Int = 0

    @SerializedName("readArticles")
    var readArticles: Int = 0
}
