/*
 * Text-and-image feedback that a question carries as its instant result.
 */
package com.caldarel.android.quizzes.data.model

import com.google.gson.annotations.SerializedName

class QuizAnswerResult(
    @SerializedName("text") val text: String,

    @SerializedName("image") val image: ImageModel?
) {

    /**
     * False only when the text is empty and the image is null or has an empty URL.
     */
    val isNotEmpty: Boolean
        get() = !(text.isEmpty() && image?.url.isNullOrEmpty())
}
