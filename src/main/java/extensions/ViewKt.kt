/*
 * Sets a drawable background plus the theme's ripple as the foreground.
 */
package extensions

import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Sets the background [backgroundRes] with the theme's touch feedback drawn over it.
 */
fun View.setBackgroundSelectable(@DrawableRes backgroundRes: Int) {
    setBackgroundResource(backgroundRes)
    // View.setForeground needs API 23; older devices get the background without touch feedback.
    if (Build.VERSION.SDK_INT >= 23) {
        val value = TypedValue()
        // Passing true resolves references, so resourceId names the drawable itself.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        foreground = ContextCompat.getDrawable(context, value.resourceId)
    }
}
