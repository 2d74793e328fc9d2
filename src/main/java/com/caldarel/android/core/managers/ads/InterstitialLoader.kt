/*
 * Starts an Ad Manager interstitial load for a request, using the main activity or else the
 * current one, and reports the outcome to AdsManager.onAdResult.
 */
package com.caldarel.android.core.managers.ads

import android.app.Activity
import com.caldarel.android.App
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.core.model.AdId
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

fun AdsManager.loadInterstitial(adRequest: AppAdRequest, holder: AdLoaderHolder) {
    val id: AdId = getAdId(adRequest)
    when (val activity: Activity? = MainActivityHolder.getMainActivity() ?: App.currentActivity) {
        // With no activity, the holder fails at once and is never registered.
        null -> holder.changeStatus(AdLoaderHolder.Status.Failed)
        else -> {
            // Registered before the load so that onAdResult finds it; a null result marks it
            // Failed.
            setHolder(adRequest, holder)
            val adRequestGAM = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(activity, id.unitId, adRequestGAM, object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    onAdResult(interstitialAd, adRequest)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    onAdResult(null, adRequest)
                }
            })
        }
    }
}
