/*
 * Shows the notification-activation call to action for list items of type ActiveNotifications.
 * Each inflated view is given the PushCtaContract before the base setup runs, and the holder has
 * no bind logic of its own.
 */
package ui.listdelegates

import app.core.ListItem
import app.push3.PushCtaContract
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.widget.cta.ActivateNotificationView
import app.injection.SimpleViewHolder

class ActivateNotificationDelegate(
    private val ctaController: PushCtaContract
) : BaseAdapterDelegate<ActivateNotificationView, ListItem, SimpleViewHolder<ListItem>>() {

    override fun configureView(view: ActivateNotificationView): ActivateNotificationView {
        // This runs once per created view, not on every bind, so one controller serves all rebinds
        // of that view.
        view.setupVMC(ctaController)
        return super.configureView(view)
    }

    override fun layoutResId(): Int {
        return R.layout.view_activate_notifications_sub
    }

    override fun isForItem(item: ListItem): Boolean {
        return item.type == ListType.ActiveNotifications
    }

    override fun createViewHolder(view: ActivateNotificationView) = SimpleViewHolder<ListItem>(view)
}
