/*
 * Screen model that logs a subscription error on start; on try again it logs the click and moves
 * on when a nav controller is set.
 */
package app.navigation2

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import javax.inject.Inject
import r3.NavHelper

class NavigationViewModel @Inject constructor(
) : BaseViewModel() {

    override fun onStart() {
        super.onStart()
        Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackSubscriptionError()
    }

    fun openNext() {
        Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackTryAgainClick()
        navController?.let(NavHelper::next)
    }

}
