/*
 * NavController extensions that open quiz screens from the feed; each one puts the quiz uuid into
 * a Safe Args bundle and navigates by a fixed action id.
 */
package app.quizzes.feed

import androidx.navigation.NavController
import app.quizresult.QuizResultFragmentArgs
import com.caldarel.android.R
import quiz.QuizFragmentArgs

fun NavController.navigateToQuizResult(uuid: String) {
    navigate(
        R.id.action_quiz_feed_to_quiz_result,
        QuizFragmentArgs.Builder(uuid).build().toBundle()
    )

}

fun NavController.navigateToQuizDetails(uuid: String) {
    navigate(
        R.id.action_norreRenFragment_to_quizResultFragment,
        QuizResultFragmentArgs.Builder(uuid).build().toBundle()
    )
}

/**
 * The info dialog gets the uuid through a QuizResultFragmentArgs bundle.
 */
fun NavController.navigateToQuizInfo(uuid: String) {
    navigate(
        R.id.action_norreRenFragment_to_quizInfoDialog,
        QuizResultFragmentArgs.Builder(uuid).build().toBundle()
    )
}
