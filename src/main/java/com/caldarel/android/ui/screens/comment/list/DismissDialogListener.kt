/*
 * Negative button action of the notification permission dialog: records the close in analytics,
 * then dismisses the dialog.
 */
package com.caldarel.android.ui.screens.comment.list

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.widget.dialog.DialogInputSource

internal object DismissDialogListener : (DialogInputSource) -> Unit {
    override fun invoke(dialog: DialogInputSource) {
        Analytics.Push.trackDialogClose()
        dialog.dismiss()
    }
}
