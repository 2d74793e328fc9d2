package metrics

import com.caldarel.android.App
import com.caldarel.android.R

/**
 * Measures the screens share, in pixels of the current display.
 */
object UiMetrics {

    /**
     * How far below the top of a list a row is placed when the list scrolls to it: one toolbar
     * height, so the row is not hidden under the collapsing header.
     */
    fun listScrollOffset(): Float = App.context.resources.getDimension(R.dimen.size_56)
}
