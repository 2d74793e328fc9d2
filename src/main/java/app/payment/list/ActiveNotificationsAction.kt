/*
 * Ties list items of type ActiveNotifications to the push call-to-action component; handle asks
 * that component to retry.
 */
package app.payment.list

import app.core.ListItem
import app.list.visibility.ItemShowHandler
import app.push3.ArticlePushCtaVmc
import com.caldarel.android.ui.common.ListType

class ActiveNotificationsAction(private val component: ArticlePushCtaVmc) : ItemShowHandler {

	override fun matches(item: ListItem): Boolean {
		return item.type == ListType.ActiveNotifications
	}

	override fun handle() {
		component.retry()
	}
}
