/*
 * Two plain values with no data; SCORE and PROFILE are the only cases to handle.
 */
package com.caldarel.android.quizzes.data.model

/**
 * How a quiz result is given: as a score, or as a profile the answers match.
 */
enum class QuizResultType {
    SCORE,
    PROFILE
}
