/*
 * Adds to AdListener a callback that receives the loaded NativeAd.
 */
package com.caldarel.android.core.managers.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

abstract class NativeAdListener : AdListener() {
    abstract fun onNativeAdLoaded(nativeAd: NativeAd)
}
