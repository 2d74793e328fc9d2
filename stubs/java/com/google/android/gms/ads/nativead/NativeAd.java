/*
 * Stand-in for the Google Mobile Ads SDK's native ad (play-services-ads 20+, not served here). Only
 * the members the app calls; the stand-in loader never produces one.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
