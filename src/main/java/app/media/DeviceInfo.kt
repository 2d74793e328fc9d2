/*
 * Builds a display name for the device from the platform's Build fields.
 */
package app.media

import android.os.Build

/**
 * Names the device the app runs on.
 */
object DeviceInfo {
    /**
     * The maker and model, e.g. "Google Pixel 8", without the maker twice when the model repeats it.
     */
    @JvmStatic
    fun getModel(): String {
        val model = Build.MODEL.orEmpty()
        val manufacturer = Build.MANUFACTURER.orEmpty()
        // The prefix test ignores case. For example, maker "abc" with model "ABC 12" returns "ABC
        // 12", while model "X1" returns "abc X1".
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }
}
