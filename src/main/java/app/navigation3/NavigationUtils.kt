package app.navigation3

import androidx.navigation.NavController
import app.activation.ActivationRequest
import app.injection.navigate
import com.caldarel.android.R

/**
 * Opens the link by navigating to parserFragment with an ActivationRequest built from it.
 */
fun NavController.navigateToLink(link: String) {
    navigate(
        this,
        R.id.parserFragment,
        ActivationRequest.Builder(link)
            .options()
            .build()
    )
}
