/*
 * Shows a dialog whose label opens the store listing, and ends the app process when the dialog is
 * dismissed in any way. ExitDialogLauncher.show creates it, shows it through
 * BaseDialogFragment.show and records a shown event.
 */
package com.caldarel.android.ui.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import app.binding.NotificationItemBinding4
import app.injection.BaseActivity

class ExitDialog: BaseDialogFragment<NotificationItemBinding4>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only outside touches are blocked. Back still cancels, which also leads to onDismiss.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal ends the app's own process, so no code after the dismiss runs.
        Process.killProcess(Process.myPid())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotificationItemBinding4 {
        return NotificationItemBinding4.inflate(inflater, container, false)
    }

    override fun onBindView(view: NotificationItemBinding4) {
        // Uses the stored binding rather than the parameter. Both refer to the same inflated views
        // here.
        binding.value!!.labelView.setOnClickListener {
            Navigator.openPlayStoreListing(it.context)
            Analytics.CtaAnalytics.trackPopupDeprecatedClick()
        }
    }

    companion object ExitDialogLauncher {
        fun create(): ExitDialog {
            return ExitDialog()
        }

        fun show(activity: BaseActivity) {
            BaseDialogFragment.show(create(), activity)
            Analytics.CtaAnalytics.trackPopupDeprecatedShown()
        }
    }
}
