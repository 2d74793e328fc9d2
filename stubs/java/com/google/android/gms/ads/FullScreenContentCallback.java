/*
 * Stand-in for the Google Mobile Ads SDK's full-screen callback (play-services-ads 20+, not served
 * here). Only the members the app overrides; no interstitial ever loads, so none is called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
