/*
 * Positive button action of the notification permission dialog: records the click and opens
 * notification settings for the stored context, without dismissing the dialog itself.
 */
package com.caldarel.android.ui.screens.comment.list

import android.content.Context
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.widget.dialog.DialogInputSource

internal class PushSettingsListener(private val context: Context) : (DialogInputSource) -> Unit {
    override fun invoke(dialog: DialogInputSource) {
        Analytics.Push.trackSettingsClick()
        Navigator.openNotificationSettings(context)
    }
}
