/*
 * Part of the Google Play Billing stand-in (see BillingClient): a past purchase, kept as the store's
 * JSON. The app reads none of its members.
 */
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private final String originalJson;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) {
        this.originalJson = jsonPurchaseInfo;
    }
}
