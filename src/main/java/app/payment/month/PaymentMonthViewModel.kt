/*
 * Runs a subscription offer screen: it obtains billing SKU details, shows their price or leaves,
 * and starts the billing flow. Details arrive through the payment manager flow collected in
 * onStart, while attachNavController also requests a refresh and checks again after 1.5 seconds. A
 * payment error marks the purchase pending so onActivityResumed retries it; success navigates to
 * settings.
 */
package app.payment.month

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.core.SingleEventLiveData
import app.ui.payment.PaymentProcessViewModel
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.android.billingclient.api.SkuDetails
import r3.NavHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentMonthViewModel @Inject constructor() : PaymentProcessViewModel() {

	// region local state

	private var skuDetails: SkuDetails? = null

	private var pendingPurchase = false

	private val purchaseSuccess = SingleEventLiveData<Boolean>()

	private val priceText = MutableLiveData<String>()

	// endregion

	// region state holders

	val priceTextState: LiveData<String> get() = priceText

	val purchaseSuccessState: LiveData<Boolean> get() = purchaseSuccess

	// endregion

	override fun onStart() {
		super.onStart()
		userStorage.isAdsSubscribeForceShow = true
		viewModelScope.launch(Dispatchers.Default) {
			paymentManager.skuDetailsFlow.collect { list ->
				if (skuDetails == null) selectSkuDetails(list)
			}
		}
	}

	override fun attachNavController(navController: NavController) {
		super.attachNavController(navController)
		// With no details yet, it shows loading and fetches; if nothing has arrived after 1500 ms,
		// the screen navigates back.
		if (skuDetails == null) {
			loadingMutable.value = true
			paymentManager.refreshSubscriptions()
			viewModelScope.launch(Dispatchers.Default) {
				delay(1500)
				checkFetchResult()
			}
		} else {
			showPrice()
		}
	}

	/**
	 * Switches to Main because it sets LiveData value and navigates.
	 */
	private suspend fun checkFetchResult() = withContext(Dispatchers.Main) {
		if (skuDetails == null) {
			navigateBack()
		} else {
			showPrice()
		}
	}

	/**
	 * An empty list runs no iteration, so skuDetails keeps its previous value.
	 */
	private fun selectSkuDetails(list: List<SkuDetails>) {
		list.forEach { skuData ->
			skuDetails = paymentManager.findSkuByPeriod(list)
		}
	}

	private fun showPrice() {
		loadingMutable.value = false
		// Both callers reach this only after checking that skuDetails is non-null.
		priceText.value = App.context.getString(R.string.pay_trial_button, skuDetails!!.price)
	}

	fun onDismissClicked() {
		Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackCtaClosed()
		// Closing the offer emits true; no other path in this class sets this value.
		purchaseSuccess.setValue(true)
	}

	fun onOptionsClicked() {
		Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackOtherOptionsShown()
		loadingMutable.value = true
		viewModelScope.launch(Dispatchers.Default) {
			// Loading stays visible for one second before moving to the next destination.
			delay(1000L)
			withContext(Dispatchers.Main) {
				navigateNext()
			}
		}
	}

	fun onPurchaseClicked(activity: Activity) {
		Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackPaidClick()
		startPurchase(activity)
	}

	override fun showPaymentError() {
		pendingPurchase = true
		launchInMain { navigateBack() }
	}

	fun onActivityResumed(activity: Activity) {
		if (pendingPurchase) {
			// Cleared first, so a single error leads to at most one retry.
			pendingPurchase = false
			startPurchase(activity)
		}
	}

	private fun navigateBack() {
		// Does nothing while no nav controller is attached.
		navController?.apply(NavHelper::back)
	}

	private fun navigateNext() {
		navController?.apply(NavHelper::next)
	}

	private fun navigateToSettings() {
		navController?.apply(NavHelper::settings)
	}

	private fun startPurchase(activity: Activity) {
		// Throws if skuDetails is still null.
		launchBillingFlow(activity, skuDetails!!)
	}

	override fun showPaymentSuccess() {
		launchInMain { navigateToSettings() }
	}
}
