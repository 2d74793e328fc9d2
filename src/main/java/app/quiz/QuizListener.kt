/*
 * Three callbacks, each receiving the QuizModel that was opened, saved or shared.
 */
package app.quiz

import com.caldarel.android.quizzes.data.model.QuizModel

interface QuizListener {
    fun onQuizOpened(quiz: QuizModel)
    fun onQuizSaved(quiz: QuizModel)
    fun onQuizShared(quiz: QuizModel)
}
