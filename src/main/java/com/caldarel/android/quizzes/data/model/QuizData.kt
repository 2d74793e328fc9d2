/*
 * Gson-mapped quiz body nested in QuizModel.data. It holds the quiz type, title, cover image,
 * ordered questions and profiles, plus a quiz-wide instant-result flag.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

class QuizData(
  @SerializedName("type") val type: QuizType,
  @SerializedName("title") val title: String,
  @SerializedName("image") val image: ImageModel,
  @SerializedName("questions") val questions: List<QuizQuestion>,
  @SerializedName("hasInstantResult") val hasInstantResult: Boolean,
  @SerializedName("profiles") val profiles: List<QuizProfile>
)
