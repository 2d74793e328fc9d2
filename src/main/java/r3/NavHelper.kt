/*
 * Chooses each payment move from the NavController's current destination, so callers pass only the
 * controller and never the screen they are on; next walks a fixed chain of three screens, back
 * falls through to closing the current activity, and settings always goes to the success screen.
 */
package r3

import androidx.navigation.NavController
import com.caldarel.android.App
import com.caldarel.android.R

/**
 * Moves through the payment graph: the month offer, the other options, and the error screen
 * after a failed purchase, whose next step goes back to the screen that failed.
 */
object NavHelper {

    fun next(navController: NavController) {
        // A null destination, or any destination other than these three, makes next do nothing.
        when (navController.currentDestination?.id) {
            R.id.paymentMonthFragment -> navController.navigate(R.id.paymentOptionsFragment)
            R.id.paymentOptionsFragment -> navController.navigate(R.id.paymentErrorFragment)
            R.id.paymentErrorFragment -> navController.popBackStack()
        }
    }

    /**
     * From the first screen there is nothing to go back to, so the payment screen closes.
     */
    fun back(navController: NavController) {
        if (!navController.navigateUp()) {
            // Closes the activity that App reports as current; if App reports none, nothing
            // happens.
            App.getCurrentActivity()?.finish()
        }
    }

    fun settings(navController: NavController) {
        navController.navigate(R.id.paymentSuccessFragment)
    }
}
