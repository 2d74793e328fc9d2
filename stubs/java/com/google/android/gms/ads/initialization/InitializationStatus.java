/*
 * Stand-in for the Google Mobile Ads SDK's initialization status (play-services-ads 20+, not served
 * here); see MobileAds. The app reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
