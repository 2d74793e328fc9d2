package app.theme

import androidx.core.content.ContextCompat
import com.caldarel.android.App
import com.caldarel.android.R

/**
 * Colours the views pick at run time.
 */
object AppColors {
    /**
     * Background of the part of a title that matches the search text.
     */
    fun highlightColor(): Int = ContextCompat.getColor(App.context, R.color.warning_10)

    /**
     * The background of screens and list rows.
     */
    fun backgroundColor(): Int = ContextCompat.getColor(App.context, R.color.color_background)

    /**
     * The theme's accent, for icons that mark the current choice.
     */
    fun accentColor(): Int = ContextCompat.getColor(App.context, R.color.colorPrimary)
}
