/*
 * Matches list items of type RateUs and, on handle, records the analytics event for the feed
 * app-review prompt being shown.
 */
package app.payment.list

import app.core.ListItem
import app.list.visibility.ItemShowHandler
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.ListType

class RateUsAction : ItemShowHandler {

	override fun matches(item: ListItem): Boolean {
		return item.type == ListType.RateUs
	}

	override fun handle() {
		Analytics.CtaAnalytics.trackFeedAppReviewShown()
	}
}
