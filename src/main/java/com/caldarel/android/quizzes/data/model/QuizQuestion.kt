/*
 * One quiz question with its text, description, optional image and answer options. It also carries
 * an optional instant-result payload and its own instant-result flag.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

class QuizQuestion(@SerializedName("text") val text: String,
                   @SerializedName("description") val description: String,
                   @SerializedName("image") val image: ImageModel?,
                   @SerializedName("hasInstantResult") val hasInstantResult: Boolean,
                   @SerializedName("instantResult") val instantResult: QuizAnswerResult?,
                   @SerializedName("answers") val answers: List<QuizAnswer>)
