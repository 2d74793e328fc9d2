package app.quizzes.navigation

/**
 * Receives the index of the answer picked on the quiz screen.
 */
interface QuizNavigationListener {
    fun onAnswerClicked(answerIndex: Int)
}
