/*
 * VoteData holds the vote counts for one relationId, and Gson fills each immutable field from the
 * JSON key of the same name.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class VoteData(
        @SerializedName("relationId") val relationId: Long,
        @SerializedName("likes") val likes: Int,
        @SerializedName("dislikes") val dislikes: Int,
        @SerializedName("userVote") val userVote: Int
)
