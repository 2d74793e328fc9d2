/*
 * Backs a subscription screen. When started, it reads the stored subscription details and, for a
 * subscription-type product, posts a message naming the market. Closing tracks an analytics event
 * and posts a completion signal.
 */
package ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.SingleEventLiveData
import app.storage2.AppStorage
import app.storage2.SubscribeStorage
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.ads.PaymentManager
import com.caldarel.android.ui.common.BaseViewModel
import com.android.billingclient.api.BillingClient
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    appSettingsStorage: AppStorage
) : BaseViewModel() {

    private val billingStorage: SubscribeStorage = appSettingsStorage.subscribeStorage

    /**
     * Field-injected after construction; because it is lateinit, reading it before injection
     * throws.
     */
    @Inject
    lateinit var adsManager: PaymentManager

    private val completed: SingleEventLiveData<Boolean> = SingleEventLiveData()
    val completedAction: LiveData<Boolean> get() = completed

    private val marketMessage: MutableLiveData<String> = MutableLiveData()
    val marketMessageData: LiveData<String> get() = marketMessage

    private fun updateSubsMessage() {
        // Nothing is posted when no details are stored or the type is not a subscription.
        billingStorage.getSubscribeDetails()?.let {
            if (it.type == BillingClient.SkuType.SUBS) {
                marketMessage.postValue(App.context.getString(
                    R.string.subscription_info_market,
                    App.context.getString(R.string.market_name)
                ))
            }
        }
    }

    fun trackAndComplete() {
        Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackSubscribedClosed()
        // postValue lets this run off the main thread, and observers receive the value on the main
        // thread.
        completed.postValue(true)
    }

    override fun onStart() {
        updateSubsMessage()
    }
}
