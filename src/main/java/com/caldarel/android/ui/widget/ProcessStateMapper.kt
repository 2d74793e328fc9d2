/*
 * Turns a view model's process state into the display mode of a StatesView and writes it to the
 * view only when it differs from the mode already shown.
 */
package com.caldarel.android.ui.widget

import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState

object ProcessStateMapper {

    @JvmStatic
    fun applyProcessState(stateView: StatesView, state: ProcessViewModelState?) {
        // A null state matches no listed constant and falls to the else branch, giving None;
        // REFRESHING, FETCHING_ERROR and DATA all hide the overlay.
        val viewState = when (state) {
            ProcessViewModelState.NONE, ProcessViewModelState.REFRESHING,
            ProcessViewModelState.FETCHING_ERROR, ProcessViewModelState.DATA -> StatesView.ViewState.Hide
            ProcessViewModelState.ERROR -> StatesView.ViewState.Error
            ProcessViewModelState.EMPTY -> StatesView.ViewState.Empty
            ProcessViewModelState.LOADING -> StatesView.ViewState.Progress
            ProcessViewModelState.WAITING -> StatesView.ViewState.ProgressOverlay
            else -> StatesView.ViewState.None
        }
        // Skips the setter when the mode is unchanged, so repeated identical states leave the view
        // alone.
        if (viewState != stateView.currentState) stateView.currentState = viewState
    }
}
