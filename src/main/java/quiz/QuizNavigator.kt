/*
 * Navigates from the quiz to its result, replacing the quiz, or pushes an ad screen on top of it.
 */
package quiz

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ads.AdsFragmentArgs
import app.quizresult.QuizResultFragmentArgs
import com.caldarel.android.R

/**
 * Where the quiz screen goes: the full-screen ad between question groups, and the result once
 * the last answer is in.
 */
object QuizNavigator {

    /**
     * The finished quiz leaves the back stack, so going back from the result returns to the list
     * the quiz was opened from.
     */
    fun openResult(navController: NavController, uuid: String) {
        // popUpTo with inclusive set to true removes the quiz destination itself, not just what
        // lies above it.
        navController.navigate(
            R.id.action_norreRenFragment_to_quizResultFragment,
            QuizResultFragmentArgs.Builder(uuid).build().toBundle(),
            NavOptions.Builder().setPopUpTo(R.id.quizFragment, true).build()
        )
    }

    fun openInterstitial(navController: NavController, position: Int) {
        // There are no pop options, so the ad is pushed over the quiz and leaving it returns
        // there.
        navController.navigate(R.id.adsFragment, AdsFragmentArgs.Builder(position).build().toBundle())
    }
}
