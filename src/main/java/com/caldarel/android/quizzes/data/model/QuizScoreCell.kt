/*
 * The ordinal equals the quarters filled: EMPTY is 0, THREE_QUARTER 3, FULL 4.
 */
package com.caldarel.android.quizzes.data.model

/**
 * How much of one of the five score cells a result fills, in quarters.
 */
enum class QuizScoreCell {
    EMPTY,
    QUARTER,
    HALF,
    THREE_QUARTER,
    FULL
}
