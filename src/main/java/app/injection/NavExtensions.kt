/*
 * NavController helpers: openLink ignores the controller and passes the link to
 * AndroidUtils.openUrl, while navigate forwards the destination id and optional arguments.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import com.caldarel.android.utils.AndroidUtils

fun NavController.openLink(context: Context, link: String) {
    AndroidUtils.openUrl(context, link)
}

fun NavController.navigate(@IdRes id: Int, args: Bundle? = null) {
    navigate(id, args)
}
