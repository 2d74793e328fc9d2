/*
 * Gson-mapped like and dislike counts, held in Additional.votes.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

class QuizVotes(
    @SerializedName("likes") val likes: Int,

    @SerializedName("dislikes") val dislikes: Int
)
