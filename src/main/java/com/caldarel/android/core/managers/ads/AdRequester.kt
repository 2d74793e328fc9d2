/*
 * Starts banner and native ad loads through Google Mobile Ads with a default request and passes
 * the results to caller-supplied listeners.
 */
package com.caldarel.android.core.managers.ads

import android.content.Context
import com.caldarel.android.core.model.AdId
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions

object AdRequester {
    fun loadBanner(
        adView: AdView,
        adId: AdId,
        bannerSize: AdSize,
        listener: AdListener?
    ) {
        adView.setAdSize(bannerSize)
        adView.setAdUnitId(adId.unitId)
        // A null listener leaves any listener already set on the view in place.
        listener?.let { adView.adListener = it }
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadNative(
        context: Context,
        adId: AdId,
        listener: NativeAdListener
    ) {
        // Loaded native ads go to onNativeAdLoaded and failures to onAdFailedToLoad; native media
        // is requested in landscape aspect ratio.
        val loader = AdLoader.Builder(context, adId.unitId)
            .forNativeAd { nativeAd -> listener.onNativeAdLoaded(nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    listener.onAdFailedToLoad(adError)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .build()
            )
            .build()
        loader.loadAd(AdRequest.Builder().build())
    }
}
