/*
 * Sets the result of each QuizModel in a mixed list in place from a store lookup by uuid, leaving
 * other item types untouched.
 */
package app.quiz.profile

import app.core.ListItem
import com.caldarel.android.quizzes.data.model.QuizModel
import javax.inject.Inject
import quiz.result.QuizResultStore

class QuizResultLoader @Inject constructor(private val quizResultDao: QuizResultStore) {

    fun attachResults(list: List<ListItem>) {
        list.forEach { item ->
            if (item is QuizModel) {
                item.result = quizResultDao.findByUuid(item.uuid)
            }
        }
    }
}
