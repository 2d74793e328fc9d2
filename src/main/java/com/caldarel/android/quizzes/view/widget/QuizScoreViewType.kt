/*
 * Preview has ordinal 0 and Result 1, so reordering changes what each attribute value selects.
 */
package com.caldarel.android.quizzes.view.widget

/**
 * The look of a score view, in the order of the vt_quiz_score_type enum values.
 */
enum class QuizScoreViewType {
    Preview,
    Result
}
