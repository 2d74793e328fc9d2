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
}
