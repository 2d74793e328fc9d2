/*
 * Receives a slot's outcome: a native ad, a banner view, or failure after every configured type
 * failed.
 */
package com.caldarel.android.core.managers.ads

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

interface AdSlotListener {
    fun onNativeAdReady(nativeAd: NativeAd)
    fun onAdFailed()
    fun onBannerReady(adView: AdView)
}
