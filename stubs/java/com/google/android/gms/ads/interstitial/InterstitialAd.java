/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad (play-services-ads 20+, not served here).
 * Only the members the app calls; the stand-in loader never produces one.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
