package com.caldarel.android.core.model

import k9.c_2

/**
 * Data class, so equality and hashCode compare all four fields.
 */
data class VoteData(
        @c_2("relationId") val relationId: Long,
        @c_2("likes") val likes: Int,
        @c_2("dislikes") val dislikes: Int,
        @c_2("userVote") val userVote: Int
)
