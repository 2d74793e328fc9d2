/*
 * Drives a SwipeRefreshLayout from a screen's process state, so a layout only needs to bind that
 * state.
 */
package com.caldarel.android.ui.widget

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState

/**
 * The pull-to-refresh setter of the data-bound list screens.
 */
object RefreshStateAdapter {

    /**
     * The spinner runs while the state is REFRESHING, and also while LOADING when
     * [refreshOnLoading] is set; a null state stops it.
     */
    @JvmStatic
    fun applyRefreshState(view: SwipeRefreshLayout, state: ProcessViewModelState?, refreshOnLoading: Boolean) {
        val refreshing = state == ProcessViewModelState.REFRESHING ||
            (refreshOnLoading && state == ProcessViewModelState.LOADING)
        // Writes only when the value differs, so repeated binding of the same state leaves the
        // view untouched.
        if (view.isRefreshing != refreshing) view.isRefreshing = refreshing
    }
}
