/*
 * Stateless helpers over platform services: display metrics, the connectivity, clipboard, input
 * and activity managers, and link intents. Several members only forward to isNetworkAvailable,
 * withInternet, runWithAuth or openUrl, so changing one of those changes its forwarders too. Sizes
 * read the system resources rather than a Context, so they reflect the whole display rather than a
 * window or a configuration override.
 */
package com.caldarel.android.utils

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.caldarel.android.App
import com.caldarel.android.AppInfo
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.R
import session.IdUtils

/**
 * Device, screen, network and intent helpers used across the app.
 */
object AndroidUtils {

    /**
     * Returned by getMemoryState. CheapDevice is checked first, so a low-RAM device reports
     * CheapDevice even when memory is also low.
     */
    enum class MemoryState { Normal, CheapDevice, LowMemory }

    enum class DeviceBrand { Xiaomi, Other }

    /**
     * applyDimension multiplies by the display density and toInt truncates; for example, 10.5 dp
     * at density 1.5 gives 15.75, which becomes 15 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isOnline(context: Context) = isNetworkAvailable(context)

    /**
     * Runs [action] when the network is available, else tells the user there is no connection.
     */
    fun withInternet(context: Context, action: (Void?) -> Unit) {
        // The action always gets null, since its Void parameter can hold no other value.
        if (isNetworkAvailable(context)) action(null)
        else Toast.makeText(context, R.string.error_no_internet, Toast.LENGTH_SHORT).show()
    }

    fun whenAvailable(context: Context, action: (Void?) -> Unit) = withInternet(context, action)

    fun runAction(context: Context, action: (Void?) -> Unit) = withInternet(context, action)

    /**
     * Runs [action] for a signed-in user; anyone else is sent to sign in first.
     */
    fun runWithAuth(context: Context, action: () -> Unit) {
        // When the user is not signed in, action is not run here and is not kept by this method.
        if (App.isLoggedIn()) action() else MainActivityHolder.openAuthScreen()
    }

    fun withPermission(context: Context, action: () -> Unit) = runWithAuth(context, action)

    fun copyToClipboard(text: String?, showToast: Boolean) {
        val context = App.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text becomes an empty string, so a clip is always set and replaces what was on
        // the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.orEmpty()))
        if (showToast) Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens [url] in the app that handles it; nothing happens when no app does.
     */
    @JvmStatic
    fun openUrl(context: Context?, url: String) {
        context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun openLink(context: Context, url: String) = openUrl(context, url)

    /**
     * The link without its scheme and "www.", e.g. "site.example/a" for "https://www.site.example/a".
     */
    fun formatLink(link: String): String = link.substringAfter("://").removePrefix("www.")

    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isAppInstalled(packageName: String, context: Context): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun getMemoryState(context: Context): MemoryState {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The low-RAM flag is fixed for the device, while MemoryInfo.lowMemory reflects the
        // current system state, so only LowMemory can change between calls.
        if (manager.isLowRamDevice) return MemoryState.CheapDevice
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return if (info.lowMemory) MemoryState.LowMemory else MemoryState.Normal
    }

    /**
     * A rough performance level: the processor count, two more when the app may use 256 MB or more,
     * and one more unless the device is flagged as low on RAM. Levels of 4 and below are weak
     * devices.
     */
    fun getDeviceLevel(context: Context): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var level = Runtime.getRuntime().availableProcessors()
        // For example, 8 cores, a 512 MB heap limit and no low-RAM flag give 8 + 2 + 1 = 11; 2
        // cores, a 128 MB limit and the flag give 2.
        if (Runtime.getRuntime().maxMemory() >= 256L * 1024 * 1024) level += 2
        if (!manager.isLowRamDevice) level += 1
        return level
    }

    /**
     * True only for the Normal memory state and a level of 5 or more; a 2-core device passes only
     * with both bonuses (2 + 2 + 1 = 5).
     */
    fun canPreloadMore(context: Context) = getMemoryState(context) == MemoryState.Normal && getDeviceLevel(context) > 4

    /**
     * Only an exact case-insensitive match counts; a manufacturer string with extra words gives
     * Other.
     */
    fun getDeviceBrand(): DeviceBrand =
        if (Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) DeviceBrand.Xiaomi else DeviceBrand.Other

    fun getDeviceId(idUtils: IdUtils): String = idUtils.getDeviceId()

    /**
     * The device, system and app version and the device id, one per line, for feedback mails.
     */
    fun getDeviceInfo(idUtils: IdUtils): String =
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android: ${Build.VERSION.RELEASE}\n" +
            "App: ${AppInfo.versionName}\n" +
            "Device id: ${idUtils.getDeviceId()}"
}
