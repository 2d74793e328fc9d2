/*
 * Runs a payment-options screen. Each list from paymentManager's skuDetailsFlow is collected on
 * the main thread and turned into one title per SKU, the selection is reset to the first entry,
 * and a market warning text is published. The selected index picks which SKU goes to
 * launchBillingFlow when a purchase starts. A payment error sets a pending flag and moves to the
 * next screen, and a later resumePurchase relaunches the flow once for it. Success navigates back,
 * while onPurchaseConfirmed tracks analytics and sets the purchase-success value.
 */
package payment.options

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.SingleEventLiveData
import app.ui.payment.PaymentProcessViewModel
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.android.billingclient.api.SkuDetails
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import r3.NavHelper

class PaymentOptionsViewModel @Inject constructor(
) : PaymentProcessViewModel() {

    /**
     * Set only by applySkuList, so reading it before the flow's first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skuList: List<SkuDetails>

    /**
     * Set by showPaymentError and cleared by resumePurchase, so one error allows at most one
     * relaunch of the flow.
     */
    private var purchasePending = false

    private val purchaseSuccess = SingleEventLiveData<Boolean>()

    private val selectedIndex = MutableLiveData<Int>()

    private val optionTitles = MutableLiveData<List<String>>()
    private val marketMessage = MutableLiveData<String>()

    private fun showMarketName() {
        // The market name is formatted into the warning string, and both come from the
        // application's resources.
        val msg: String = App.context.run {
            getString(R.string.billing_withdraw_market_warning,
                getString(R.string.market_name))
        }
        marketMessage.value = msg
    }

    private fun applySkuList(skuDetails: List<SkuDetails>) {
        skuList = skuDetails
        // There is one title per SKU, in the same order, so a title's index is also its index in
        // skuList. Each title is the price and the description joined by one space.
        optionTitles.value = skuDetails.map { it.price + " " + it.description }
        // Every new list resets the choice to the first SKU, so a selection made against an
        // earlier list is dropped.
        setSelectedIndex(0)
        showMarketName()
    }

    override fun onCreated() {
        super.onCreated()
        // The main dispatcher is needed because applySkuList writes LiveData through value, which
        // may only be set on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            paymentManager
                .skuDetailsFlow
                .collect(SkuListCollector())
        }
    }

    override fun showPaymentError() {
        // Recording the pending state lets resumePurchase retry with the same selected SKU after
        // navigation.
        purchasePending = true
        navigateToNext()
    }

    fun resumePurchase(activity: Activity) {
        // With no error since the last resume, this call does nothing.
        if (purchasePending) {
            purchasePending = false
            launchPurchaseFlow(activity)
        }
    }

    fun onPurchaseConfirmed() {
        Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackOtherOptionsClosed()
        // Set only here, and only to true.
        purchaseSuccess.setValue(true)
    }

    fun startPurchase(activity: Activity) {
        Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackPaidClick()
        launchPurchaseFlow(activity)
    }

    private fun navigateToNext() {
        navController?.let {
            NavHelper.next(it)
        }
    }

    private fun navigateBack() {
        navController?.let {
            NavHelper.back(it)
        }
    }

    override fun showPaymentSuccess() {
        navigateBack()
    }

    fun getPurchaseSuccess(): LiveData<Boolean> = purchaseSuccess

    fun getMarketMessage(): LiveData<String> {
        return marketMessage
    }

    fun getOptionTitles(): LiveData<List<String>> {
        return optionTitles
    }

    fun getSelectedIndex(): LiveData<Int> {
        return selectedIndex
    }

    /**
     * There is no range check: with three SKUs, position 3 throws IndexOutOfBoundsException.
     */
    private fun getSkuAt(position: Int): SkuDetails {
        return skuList[position]
    }

    /**
     * The index is used unchecked later, so callers must pass a position within the published
     * titles, such as 2 for the third title.
     */
    fun selectOption(index: Int) {
        setSelectedIndex(index)
    }

    private fun setSelectedIndex(index: Int) {
        selectedIndex.value = index
    }

    private fun launchPurchaseFlow(activity: Activity) {
        // The selected index is null until the first SKU list arrives, so starting a purchase
        // before that throws NullPointerException.
        launchBillingFlow(activity, getSkuAt(selectedIndex.value!!))
    }

    /**
     * Adapts the flow to a plain collector, passing each emitted list to applySkuList.
     */
    private inner class SkuListCollector : FlowCollector<List<SkuDetails>> {
        override suspend fun emit(value: List<SkuDetails>) {
            applySkuList(value)
        }
    }
}
