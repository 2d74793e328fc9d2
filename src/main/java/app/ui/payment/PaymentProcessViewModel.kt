/*
 * Base view model for purchases. Subclasses start a purchase with launchBillingFlow and supply the
 * success and error displays. From creation on, it collects the payment manager's purchased flow
 * on the main dispatcher. A true value shows success, and a false one is ignored. Failures
 * reported through the purchase listener show the error.
 */
package app.ui.payment

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.caldarel.android.core.managers.ads.PaymentManager
import com.caldarel.android.ui.common.BaseViewModel
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers

abstract class PaymentProcessViewModel : BaseViewModel(), PaymentManager.PurchaseListener {

    @Inject
    lateinit var paymentManager: PaymentManager

    /**
     * paymentManager must be injected before this runs, or the lateinit access throws.
     */
    override fun onCreated() {
        super.onCreated()
        viewModelScope.launch(Dispatchers.Main) {
            paymentManager.purchasedFlow.collect(PaymentStateCollector())
        }
    }

    protected fun launchBillingFlow(activity: Activity, option: SkuDetails) {
        // Passes this view model as the listener, so onFailed receives this purchase's failures.
        paymentManager.launchPurchase(activity, option, this)
    }

    override fun onFailed() {
        showPaymentError()
    }

    abstract fun showPaymentSuccess()

    abstract fun showPaymentError()

    private inner class PaymentStateCollector : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            handleState(value)
        }

        private fun handleState(value: Boolean) {
            if (value) {
                showPaymentSuccess()
            }
        }
    }
}
