/*
 * Fragment, view, toast and navigation helpers that use the application context when no other is
 * given. The Fragment toast overloads resolve their context first and do nothing once it is gone.
 * Otherwise they delegate to the Context overloads, which build an AppToast.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.widget.AppToast
import com.caldarel.android.utils.AndroidUtils

fun Fragment.whenAdded(action: () -> Unit) {
    if (isAdded) action()
}

/**
 * Returns whether action ran. When offline it shows the connection error toast instead and returns
 * false.
 */
fun whenNetworkAvailable(action: () -> Unit): Boolean {
    val context = App.context
    return if (AndroidUtils.isNetworkAvailable(context)) {
        action()
        true
    } else {
        context.showToast(R.string.error_connection)
        false
    }
}

fun View.showKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}

fun Any.setVisible(visible: Boolean, vararg views: View) {
    views.forEach {
        // Hidden views use GONE, so they also give up their layout space.
        it.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun getStringById(@StringRes stringId: Int): String = App.context.getString(stringId)

fun NavHostFragment.hasBackStack(): Boolean {
    // True only when some back stack entry lies below the current destination.
    return this.navController.previousBackStackEntry != null
}

fun NavController.navigateToStart() {
    // Pops back to the start destination without removing it, so the start destination ends up on
    // top.
    popBackStack(graph.startDestination, false)
}

fun NavHostFragment.navigateToStart() {
    navController.navigateToStart()
}

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    AppToast.fromResource(this, resId, duration).show()
}

fun Context.showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    if (text == null) return
    AppToast.fromText(this, text, duration).show()
}

fun Fragment.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    val context = this.context
            ?: return
    context.showToast(resId, duration)
}

fun Fragment.showToast(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
    val context = this.context
            ?: return
    context.showToast(text, duration)
}
