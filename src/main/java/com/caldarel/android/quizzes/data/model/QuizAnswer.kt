/*
 * Gson-mapped answer option holding its text, an optional image, a correctness flag and the
 * profile it points to.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

class QuizAnswer(@SerializedName("text") val text: String,
                 @SerializedName("image") val image: ImageModel?,
                 @SerializedName("isCorrect") val isCorrect: Boolean,
                 @SerializedName("profile") val profile: QuizProfile)
