/*
 * Opens the parser screen with an activation request built from the given link.
 */
package app.navigation3

import androidx.navigation.NavController
import app.activation.ActivationRequest
import com.caldarel.android.R

fun NavController.navigateToLink(link: String) {
    navigate(
        R.id.parserFragment,
        ActivationRequest.Builder(link)
            .options()
            .build()
    )
}
