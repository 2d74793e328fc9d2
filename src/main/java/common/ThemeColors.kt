/*
 * Resolves two theme text colours from resources through the application context each time they
 * are asked for.
 */
package common

import androidx.core.content.ContextCompat
import com.caldarel.android.App
import com.caldarel.android.R

/**
 * Text colours for content drawn on the dark and on the light theme.
 */
object ThemeColors {
    fun darkTextColor(): Int = ContextCompat.getColor(App.context, R.color.colorOnPrimary)

    fun lightTextColor(): Int = ContextCompat.getColor(App.context, R.color.colorOnBackground)
}
