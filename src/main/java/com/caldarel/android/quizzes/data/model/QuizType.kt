/*
 * Quiz kinds that Gson maps from their JSON strings, each with a readable label.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

enum class QuizType(val label: String) {
  @SerializedName("profile_by_answer") ANSWER("profiling by answer"),
  @SerializedName("profile_by_quantity") QUANTITY("profiling by quantity"),
  @SerializedName("score") SCORE("score")
}
