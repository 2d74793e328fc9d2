/*
 * Navigates to the quiz result destination, passing the uuid inside a QuizFragmentArgs bundle.
 */
package app.quizresult

import androidx.navigation.NavController
import app.injection.navigateSafe
import quiz.QuizFragmentArgs
import com.caldarel.android.R

fun NavController.navigateToQuizResult(uuid: String) =
    navigateSafe(R.id.action_global_quizResult, QuizFragmentArgs.Builder(uuid).build().toBundle())
