/*
 * Keeps the app's subscription state in step with the Play Billing library and exposes it as
 * flows. A refresh runs as a chain of callbacks: connect, fetch subscription SKU details, publish
 * them, then query owned subscriptions and store the active one. Purchases made through
 * launchPurchase come back through onPurchasesUpdated and take the same store-and-publish path.
 * skuDetailsState must be filled before purchases are matched, because a purchase counts only if
 * its SKU is in that list.
 */
package com.caldarel.android.core.managers.ads

import android.app.Activity
import app.core.managers.AppStateProvider
import app.core.managers.RemoteConfigManager
import app.storage2.AppStorage
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.SubscribeType
import com.caldarel.android.core.model.SubscriptionOption
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Singleton
class PaymentManager @Inject constructor(
    appSettingsStorage: AppStorage,
    appStateProvider: AppStateProvider,
    private val userStorage: UserStorage,
    private val remoteConfigManager: RemoteConfigManager
) : PurchasesUpdatedListener {
    /**
     * The listener is this manager, so every purchase result reaches onPurchasesUpdated.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(App.context)
            .setListener(this)
            .enablePendingPurchases().build()

    interface PurchaseListener { fun onFailed() }

    /**
     * Matched as a substring by findSkuByPeriod, not as a whole SKU id.
     */
    private val subscriptionPeriod: String = "month"

    private val purchaseStorage = appSettingsStorage.subscribeStorage

    /**
     * Replaced as a whole on each successful details query and read by findSkuDetails when
     * purchases are matched.
     */
    private val skuDetailsState: MutableStateFlow<List<SkuDetails>> = MutableStateFlow(listOf())
    val skuDetailsFlow: StateFlow<List<SkuDetails>> = skuDetailsState

    /**
     * Runs the focus check on GlobalScope for as long as the process lives, because its collect
     * never returns.
     */
    init {
        GlobalScope.launch(Dispatchers.Default) {
            setupAppFocusCheck(remoteConfigManager, appStateProvider)
        }
    }

    /**
     * Seeded from stored details, so a subscription saved earlier reads as true before any billing
     * query finishes.
     */
    private val purchasedState = MutableStateFlow(subscribeDetails != null)
    val purchasedFlow: StateFlow<Boolean> = purchasedState

    /**
     * Read from storage on every access rather than cached, so it follows the latest
     * applyPurchase.
     */
    val subscribeDetails: SkuDetails?
            get() = purchaseStorage.getSubscribeDetails()

    /**
     * The names the settings screen reads the subscription by.
     */
    fun purchasedSku(): SkuDetails? = subscribeDetails
    /**
     * Reflects the last value written by setPurchased, not a live billing check.
     */
    fun isSubscribed(): Boolean = purchasedFlow.value
    fun subscriptionUpdates(): StateFlow<Boolean> = purchasedFlow

    val isAdsSubscribe: Boolean
            get() = userStorage.isAdsSubscribe

    val isRealSubscriptionsEnabled: Boolean
            get() = remoteConfigManager.isRealSubscriptionsEnabled

    /**
     * The list is published before queryPurchases runs so that findSkuDetails can match purchase
     * SKUs against it.
     */
    private fun updateSkuDetails(list: List<SkuDetails>) {
        skuDetailsState.value = list
        queryPurchases()
    }

    private fun querySkuDetails(skus: List<String>, type: String, listener: SkuDetailsResponseListener) {
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(), listener)
    }

    /**
     * Only options of type SUBSCRIPTION are queried, under the "subs" type; fullList is new on
     * each call, so stale details are not carried over.
     */
    private fun querySubscriptionSkus(options: List<SubscriptionOption>) {
        val fullList = arrayListOf<SkuDetails>()

        val skuList = arrayListOf<SubscriptionOption>()
        options.forEach {
            if(it.type == SubscribeType.SUBSCRIPTION)
                skuList.add(it)
        }

        querySkuDetails(skus = skuList.map { it.skuId },"subs") { subsResult, list ->
            onSubsSkuDetails(fullList, subsResult, list)
        }
    }

    /**
     * combine emits whenever either flow changes, pairing the latest values, and filter keeps only
     * emissions where both are true. If the config flag is off at that moment, the emission is
     * skipped.
     */
    private suspend fun setupAppFocusCheck(configManager: RemoteConfigManager, appStateProvider: AppStateProvider) {
        configManager.getConfigFlow()
            .combine(appStateProvider.observeActive()) { prop1, prop2 -> prop1 && prop2 }
            .filter { it }
            .collect {
                if (isRealSubscriptionsEnabled)
                    refreshSubscriptions()
            }
    }

    private fun launchBillingFlow(activity: Activity, details: SkuDetails) {
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .build()
        )
    }

    /**
     * Only PURCHASED entries that are not yet acknowledged are sent; success is tracked, and a
     * failed acknowledgement is dropped without a callback.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        purchases.forEach {
            if (it.purchaseState == Purchase.PurchaseState.PURCHASED)
                if (!it.isAcknowledged) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(it.purchaseToken)
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { result ->
                        handleResult(result,
                            {
                                Analytics.CtaAnalytics.PaidSubscriptionAnalytics.trackPaymentSuccess()
                            }
                        )
                    }
                }
        }
    }

    /**
     * Only the first SKU of the purchase is stored. Its details may be null if the SKU is missing
     * from skuDetailsState. A null purchase clears the details, resets the paid time to 0 and
     * marks the user as unsubscribed.
     */
    private fun applyPurchase(purchase: Purchase?) {
        if (purchase != null) {
            val skuId = purchase.skus[0]
            purchaseStorage.setSubscribeDetails(findSkuDetails(skuId))
            purchaseStorage.setSubscribePaidTime(purchase.purchaseTime)
            setPurchased(true)
        } else {
            purchaseStorage.setSubscribeDetails(null)
            purchaseStorage.setSubscribePaidTime(0L)
            setPurchased(false)
        }
    }

    /**
     * Returns the first entry whose sku has exactly the same characters as id, or null if no entry
     * matches.
     */
    private fun findSkuDetails(id: String): SkuDetails? {
        skuDetailsFlow.value.forEach {
            if (it.sku.contentEquals(id))
                return it
        }
        return null
    }

    /**
     * The last qualifying entry wins: for purchases A and B, both PURCHASED with known SKUs, B is
     * returned. The whole list, not just the match, is passed for acknowledgement.
     */
    private fun findActivePurchase(purchases: List<Purchase>?): Purchase? {
        var result: Purchase? = null
        purchases?.let { p ->
            p.forEach {
                if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val skuId = it.skus[0]
                    if (findSkuDetails(skuId) != null)
                        result = it
                }
            }
            acknowledgePurchases(p)
        }
        return result
    }

    /**
     * With no onError, a non-OK code does nothing, so most callers leave state unchanged on
     * failure.
     */
    private fun handleResult(result: BillingResult, onOk: () -> Unit, onError: (() -> Unit)? = null) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK)
            onOk.invoke()
        else onError?.invoke()
    }

    fun refreshSubscriptions() {
        val options = remoteConfigManager.subscriptionOptions
        startConnection(
            onSuccess = {
                if (options.isNotEmpty())
                    querySubscriptionSkus(options)
            })
    }

    /**
     * Scans in list order, so "premium_month" is returned before a later "premium_monthly".
     */
    fun findSkuByPeriod(list: List<SkuDetails>): SkuDetails? {
        list.forEach {
            if (it.sku.contains(subscriptionPeriod))
                return it
        }
        return null
    }

    /**
     * Opens a connection on every request. A setup failure runs onError first and then records the
     * response code to Crashlytics.
     */
    private fun startConnection(onSuccess: () -> Unit, onError: (() -> Unit)? = null) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                handleResult(billingResult,
                    onOk = {
                        onSuccess.invoke()
                    },
                    onError = {
                        onError?.invoke()
                        FirebaseCrashlytics.getInstance().recordException(Throwable("Billing connection error ${billingResult.responseCode}"))
                    })
            }
            override fun onBillingServiceDisconnected() {
                // Ignored: every request opens the connection again
            }
        })
    }

    /**
     * Any non-OK result leaves skuDetailsState and the purchase state as they were.
     */
    private fun onSubsSkuDetails(fullList: ArrayList<SkuDetails>, subsResult: BillingResult, list: List<SkuDetails>?) {
        handleResult(subsResult, {
            list?.let { fullList.addAll(it) }
            updateSkuDetails(fullList)
        })
    }

    /**
     * onFailed fires only when the connection fails. Errors from the purchase itself arrive later
     * in onPurchasesUpdated, not through this listener.
     */
    fun launchPurchase(activity: Activity, skuDetails: SkuDetails, listener: PurchaseListener) {
        startConnection(
            onSuccess = {
                launchBillingFlow(activity, skuDetails)
            },
            onError = {
                listener.onFailed()
            }
        )
    }

    /**
     * Only an OK result is applied. A result without an active purchase clears the stored
     * subscription, while any other code leaves it unchanged.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        handleResult(result, {
            val purchase: Purchase? = findActivePurchase(purchases)
            applyPurchase(purchase)
        })
    }

    private fun setPurchased(value: Boolean) {
        purchasedState.value = value
    }

    /**
     * The history query acts only as a gate: its records are ignored, and only an OK result lets
     * the owned-purchases query run.
     */
    private fun queryPurchases() {
        startConnection(
            onSuccess = {
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { resultHistorySubs, _ ->
                    handleResult(resultHistorySubs, {
                        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { resultSubs, listSubs ->
                            handleResult(resultSubs, {
                                // An empty list skips matching and passes null, which clears the
                                // stored subscription.
                                val purchase: Purchase? = if (listSubs.isNotEmpty()) findActivePurchase(listSubs) else null
                                applyPurchase(purchase)
                            })
                        }
                    })
                }
            })
    }
}
