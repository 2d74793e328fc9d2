/*
 * Opens the link in WebviewActivity, passing it as a string under extra.url, which that screen has
 * to read under the same key.
 */
package tabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.caldarel.android.ui.screens.browser.WebviewActivity

/**
 * Without a custom-tabs browser the link opens in the app's own web view screen.
 */
class CustomTabsFallback {

    fun openUri(activity: Activity, uri: Uri) {
        val intent = Intent(activity, WebviewActivity::class.java)
        intent.putExtra("extra.url", uri.toString())
        activity.startActivity(intent)
    }
}
