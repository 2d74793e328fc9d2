/*
 * Gson-mapped extra quiz details that QuizModel holds: vote counts and optional sharing data.
 */
package com.caldarel.android.quizzes.data.model

import com.caldarel.android.core.model.Sharing
import com.google.gson.annotations.SerializedName

class Additional(
    @SerializedName("votes") val votes: QuizVotes,

    @SerializedName("sharing") var sharing: Sharing? = null
)
