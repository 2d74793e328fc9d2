/*
 * Part of the Google Play Billing stand-in (see BillingClient): a purchase, read from the store's JSON as the real class reads it. Only the members the app calls.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    private final String originalJson;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /**
     * Reads only productId, while the library also reads a productIds array.
     */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }

    /** The store's state 4 is a pending purchase; any other is a purchase made. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
