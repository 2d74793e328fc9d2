/*
 * Part of the Google Play Billing stand-in (see BillingClient). Only the members the app calls.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
