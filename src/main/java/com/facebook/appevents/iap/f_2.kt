/*
 * Runs in-app purchase logging. d checks that the billing library's Purchase class can be loaded
 * and that a billing client wrapper is available. It then queries either the purchase history or
 * the current purchases, and both callbacks lead to c. c passes the collected purchase and SKU
 * maps to the logger manager's filter. Each method returns early when CrashShieldHandler marks it
 * as crashing, and hands any throwable to that handler instead of throwing it.
 */
package com.facebook.appevents.iap

import android.content.Context
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object f_2 {

    private fun c() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            InAppPurchaseLoggerManager.filterPurchaseLogging(
                InAppPurchaseBillingClientWrapper.purchaseDetailsMap,
                InAppPurchaseBillingClientWrapper.skuDetailsMap
            )
            // Cleared after being handed to filterPurchaseLogging, so the same entries are not passed twice.
            InAppPurchaseBillingClientWrapper.purchaseDetailsMap.clear()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    @JvmStatic
    fun d(context: Context) {
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            val c = InAppPurchaseUtils.getClass("com.android.billingclient.api.Purchase")
            if (c == null) {
                return
            }
            val appEventsManager = InAppPurchaseBillingClientWrapper.getOrCreateInstance(context) ?: return
            // When the service is not connected, nothing is queried and no callback runs.
            if (InAppPurchaseBillingClientWrapper.isServiceConnected.get()) {
                // History is queried when the logger manager reports it eligible; otherwise only
                // current purchases are queried.
                if (InAppPurchaseLoggerManager.eligibleQueryPurchaseHistory()) {
                    appEventsManager.queryPurchaseHistory("inapp") { e() }
                } else {
                    appEventsManager.queryPurchase("inapp") { f() }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, f_2::class.java)
        }
    }

    private fun e() {
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            c()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, f_2::class.java)
        }
    }

    private fun f() {
        if (CrashShieldHandler.isObjectCrashing(f_2::class.java)) {
            return
        }
        try {
            c()
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, f_2::class.java)
        }
    }
}
