/*
 * Two ways for a layout to drive a ProgressButton's spinner: a plain flag, or the screen's process
 * state.
 */
package com.caldarel.android.ui.widget.button

import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState

/**
 * The ProgressButton setters of the data-bound forms.
 */
object ButtonBindingAdapter {

    /**
     * Shows the progress while a request runs; null counts as not running.
     */
    @JvmStatic
    fun setInProgress(button: ProgressButton, inProgress: Boolean?) {
        button.setInProgress(inProgress == true)
    }

    /**
     * Shows the progress while the screen waits for a request (WAITING or LOADING).
     */
    @JvmStatic
    fun bindState(button: ProgressButton, state: ProcessViewModelState?) {
        // REFRESHING, DATA and null all leave the progress off.
        button.setInProgress(state == ProcessViewModelState.WAITING || state == ProcessViewModelState.LOADING)
    }
}
