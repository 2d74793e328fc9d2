package tabs

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a link in a custom tab of a browser that offers them, or hands it to the fallback when no
 * installed browser does.
 */
object CustomTabsLauncher {

    @JvmStatic
    fun launch(activity: Activity?, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabsFallback?) {
        // A null activity opens nothing.
        activity ?: return
        // A null result means no installed browser was found that serves custom tabs.
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            // With a null fallback the link is dropped without anything opening.
            fallback?.openUri(activity, uri)
        } else {
            // Pins the intent to the chosen browser so that the system does not ask which app to
            // use.
            customTabsIntent.intent.setPackage(packageName)
            customTabsIntent.launchUrl(activity, uri)
        }
    }
}
