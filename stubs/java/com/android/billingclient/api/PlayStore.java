/*
 * Part of the Google Play Billing stand-in (see BillingClient): the store and this device's account.
 * The store lists every product it is asked for as a one-month subscription at one placeholder price.
 * The account starts with no purchases, and the purchase sheet closes without paying. Only a test can
 * make the account pay (approveNextPurchase, package-private: no app code can reach it).
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PlayStore {
    private static final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private static boolean payNext;

    private PlayStore() {
    }

    /** Test only: the next purchase sheet pays. */
    static synchronized void approveNextPurchase() {
        payNext = true;
    }

    /** Test only: the account forgets its purchases. */
    static synchronized void clearPurchases() {
        purchases.clear();
        payNext = false;
    }

    static List<SkuDetails> list(List<String> skus, String type) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : skus) {
            try {
                list.add(new SkuDetails(new JSONObject()
                        .put("productId", sku)
                        .put("type", type)
                        .put("title", sku)
                        .put("description", sku)
                        .put("price", "€1.99")
                        .put("price_amount_micros", 1_990_000L)
                        .put("price_currency_code", "EUR")
                        .put("subscriptionPeriod", "P1M")
                        .toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return list;
    }

    /** The purchase sheet: a purchase when the account pays, else null (the sheet was closed). */
    static synchronized Purchase pay(SkuDetails details) {
        if (!payNext || details == null) {
            return null;
        }
        payNext = false;
        try {
            String token = UUID.randomUUID().toString();
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + token)
                    .put("productId", details.getSku())
                    .put("type", details.getType())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
            // Purchases are keyed by token so acknowledge can find them, and insertion order keeps
            // queries in purchase order.
            purchases.put(token, json);
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized List<Purchase> purchases(String type) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : purchases.values()) {
            if (type.equals(json.optString("type"))) {
                try {
                    list.add(new Purchase(json.toString(), ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return list;
    }

    static synchronized List<PurchaseHistoryRecord> history(String type) {
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        for (Purchase purchase : purchases(type)) {
            list.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), ""));
        }
        return list;
    }

    /**
     * This changes the stored JSON, so later purchases queries report the purchase as
     * acknowledged, while Purchase objects handed out earlier keep their own parsed copy.
     */
    static synchronized boolean acknowledge(String token) {
        JSONObject json = purchases.get(token);
        if (json == null) {
            return false;
        }
        try {
            json.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }
}
