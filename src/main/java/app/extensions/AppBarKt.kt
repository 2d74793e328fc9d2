/*
 * Binds an AppBarLayout's collapse offset to a ProgressManager in both directions, as a percentage
 * where 100 is fully expanded and 0 fully collapsed. bindFullscreen installs the behavior first.
 * On the first offset callback it pushes the stored progress into the bar. Later callbacks convert
 * the offset back with getScrollPercent and pass it to the manager, but only while isResumed
 * holds. scrollToPercent and getScrollPercent are inverse mappings over totalScrollRange, and both
 * do nothing when that range is zero.
 */
package app.extensions

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.caldarel.android.ui.widget.AppBarBehavior
import com.google.android.material.appbar.AppBarLayout
import app.media.ProgressManager

/**
 * Sets up [AppBarLayout] for manual offset and keeps it in sync with the progress of [fullscreenManager].
 */
fun AppBarLayout.bindFullscreen(fullscreenManager: ProgressManager, isResumed: () -> Boolean) {
    setupBehavior()

    var initialized = false
    addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // The first callback restores the saved percent instead of reporting one, so the bar's
            // initial offset does not overwrite the manager's progress.
            if (!initialized) {
                fullscreenManager.getProgressData().value?.let {
                    scrollToPercent(it.getPercent())
                }
                initialized = true
                return
            }

            if (isResumed()) {
                appBarLayout.getScrollPercent(verticalOffset)?.let {
                    fullscreenManager.setProgress(it, false)
                }
            }
        }
    })
}

fun AppBarLayout.setupBehavior() {
    isSaveEnabled = false

    val params = layoutParams as CoordinatorLayout.LayoutParams
    params.behavior = AppBarBehavior(false)
    layoutParams = params
}

fun AppBarLayout.getScrollPercent(offset: Int): Int? {
    val totalScrollRange = totalScrollRange
    if (totalScrollRange == 0) return null
    // Offsets are zero or negative. With a range of 200, offset -50 gives -25 here, which is
    // returned as 75, and offset -200 gives 0.
    val percent = offset * 100 / totalScrollRange

    return percent + 100
}

fun AppBarLayout.scrollToPercent(percent: Int) {
    val totalScrollRange = totalScrollRange
    if (totalScrollRange == 0) return

    val params = layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior as? AppBarLayout.Behavior
            ?: return

    // The inverse of getScrollPercent: percent 75 with a range of 200 gives -200 * 25 / 100 = -50.
    val newOffset = -totalScrollRange * (100 - percent) / 100
    if (newOffset == behavior.topAndBottomOffset) return

    behavior.topAndBottomOffset = -totalScrollRange * (100 - percent) / 100
    layoutParams = params
}
