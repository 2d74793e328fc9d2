/*
 * Stand-in for the Google Mobile Ads SDK's Ad Manager interstitial load callback
 * (play-services-ads 20+, not served here); see AdManagerInterstitialAd.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdManagerInterstitialAdLoadCallback {

    public abstract void onAdLoaded(AdManagerInterstitialAd interstitialAd);

    /**
     * Both methods are abstract here, so a subclass must implement both; the SDK gives them empty
     * defaults.
     */
    public abstract void onAdFailedToLoad(LoadAdError error);
}
