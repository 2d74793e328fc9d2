/*
 * Stand-in for the Google Mobile Ads SDK's ad listener (com.google.android.gms:play-services-ads
 * 20+, not served here). Only the members the app overrides; as in the SDK, a callback that is not
 * overridden does nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
