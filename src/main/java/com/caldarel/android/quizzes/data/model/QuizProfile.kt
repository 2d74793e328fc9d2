/*
 * Outcome profile that an answer points to, with optional title, description and image and an
 * integer percent.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

class QuizProfile(
    @SerializedName("title") val title: String?,

    @SerializedName("description") val description: String?,

    @SerializedName("image") val image: ImageModel?,

    @SerializedName("percent") val percent: Int
)
