package com.caldarel.android.ui.screens.comment.list

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.widget.dialog.DialogController

/**
 * Stateless singleton. Tracks the close, then dismisses the dialog.
 */
internal object DismissDialogListener : (DialogController) -> Unit {
    override fun invoke(dialog: DialogController) {
        Analytics.Push.trackDialogClose()
        dialog.dismiss()
    }
}
