/*
 * Stand-in for the Google Mobile Ads SDK's initialization listener (play-services-ads 20+, not
 * served here); see MobileAds.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
