/*
 * One extension that guards NavController.navigate.
 */
package app.injection

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Navigates only when the action can be taken from the current destination, so a second tap that
 * arrives after the first one already left the screen does nothing.
 */
fun NavController.navigateSafe(@IdRes id: Int, args: Bundle?) {
    // With no current destination the safe call yields null, so nothing navigates.
    if (currentDestination?.getAction(id) != null) {
        navigate(id, args)
    }
}
