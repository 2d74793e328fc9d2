/*
 * An AppBarLayout behavior whose saved state can be turned off. With saveState false it saves an
 * empty state, so the bar's scroll offset is not restored.
 */
package com.caldarel.android.ui.widget

import android.os.Parcelable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class AppBarBehavior(
    /**
     * flag if it is need to save state
     */
    private val saveState: Boolean = true) : AppBarLayout.Behavior() {
    override fun onSaveInstanceState(parent: CoordinatorLayout, abl: AppBarLayout): Parcelable? {
        return if (saveState) {
            super.onSaveInstanceState(parent, abl)
        } else {
            View.BaseSavedState.EMPTY_STATE
        }
    }
}
