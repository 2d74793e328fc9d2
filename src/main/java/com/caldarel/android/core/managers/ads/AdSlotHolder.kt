/*
 * Loads an ad for one list position, trying the ad types in config in order and falling back to
 * the next one when a load fails. loadStatus keeps the result while no listener is attached, and
 * attachListener replays it. holdStatus controls fallback: while a listener is held, a fallback
 * load starts at once; otherwise it waits as PendingFallback until a listener attaches. After
 * destroy, a native ad that arrives late is destroyed.
 */
package com.caldarel.android.core.managers.ads

import android.content.Context
import android.view.ViewGroup
import com.caldarel.android.App
import com.caldarel.android.core.model.AdId
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import java.lang.ref.WeakReference

class AdSlotHolder(
    context: Context,
    val position: Int,
    private val bannerId: AdId,
    private val nativeId: AdId,
    private val config: List<AdType>
) {
    private val adView = AdView(context)
    private var nativeAd: NativeAd? = null
    private var reported = false
    private var listenerRef: WeakReference<AdSlotListener>? = null
    private var callbackRef: WeakReference<AdPositionListener>? = null

    /**
     * Starts at -1 so the first advanceConfig selects index 0.
     */
    private var configIndex = -1
    /**
     * Stays NATIVE when config is empty, because advanceConfig then returns without changing it.
     */
    private var currentType = AdType.NATIVE
    var loadStatus = AdsLoadStatus.Loading
        private set
    private var holdStatus = AdsHoldStatus.None

    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            onLoadFailed()
        }

        override fun onAdLoaded() {
            onLoadSucceeded()
        }
    }

    private val nativeListener = object : NativeAdListener() {
        override fun onNativeAdLoaded(ad: NativeAd) {
            // A native load can finish after destroy, so the late ad is released instead of
            // stored.
            if (holdStatus == AdsHoldStatus.Destroyed) {
                ad.destroy()
                return
            }
            nativeAd = ad
            onLoadSucceeded()
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            onLoadFailed()
        }
    }

    init {
        loadStatus = AdsLoadStatus.Loading
        currentType = AdType.NATIVE
        holdStatus = AdsHoldStatus.None
        loadCurrent()
    }

    // True once the current load attempt has finished
    val isLoading: Boolean get() = loadStatus != AdsLoadStatus.Loading

    val isReported: Boolean get() = reported

    /**
     * For config [BANNER, NATIVE]: after the banner fails at index 0, 0 < 1 allows the native try;
     * after that fails at index 1, 1 < 1 is false and the slot ends in Error.
     */
    private fun hasNextConfig(): Boolean = config.isNotEmpty() && configIndex < config.size - 1

    private fun advanceConfig() {
        if (config.isEmpty()) return
        // The failure path checks hasNextConfig first, so it never reaches the wrap back to index
        // 0.
        configIndex = (configIndex + 1) % config.size
        currentType = config[configIndex]
    }

    private fun loadBanner() {
        AdRequester.loadBanner(adView, bannerId, AdSize.MEDIUM_RECTANGLE, adListener)
    }

    private fun loadNative() {
        AdRequester.loadNative(App.context, nativeId, nativeListener)
    }

    private fun loadCurrent() {
        loadStatus = AdsLoadStatus.Loading
        advanceConfig()
        when (currentType) {
            AdType.BANNER -> loadBanner()
            AdType.NATIVE -> loadNative()
        }
    }

    private fun notifyFailed() {
        listenerRef?.get()?.onAdFailed()
    }

    private fun notifyPosition() {
        callbackRef?.let { cb ->
            cb.get()?.onAdsLoadComplete(position)
            cb.clear()
        }
    }

    private fun deliverAd() {
        when (currentType) {
            AdType.BANNER -> listenerRef?.get()?.onBannerReady(adView)
            // For native loads, nativeAd is assigned before onLoadSucceeded runs, so it is set
            // here.
            AdType.NATIVE -> listenerRef?.get()?.onNativeAdReady(nativeAd!!)
        }
    }

    private fun onLoadFailed() {
        if (hasNextConfig()) {
            if (holdStatus == AdsHoldStatus.Hold) {
                loadCurrent()
            } else {
                loadStatus = AdsLoadStatus.PendingFallback
            }
        } else {
            loadStatus = AdsLoadStatus.Error
            notifyFailed()
        }
        // Runs on every failure, including ones that start a fallback, so the position callback
        // may fire before any ad loads.
        notifyPosition()
    }

    private fun onLoadSucceeded() {
        // A banner that is already Loaded is not delivered again when onAdLoaded fires another
        // time.
        if (currentType == AdType.BANNER && loadStatus == AdsLoadStatus.Loaded) return
        loadStatus = AdsLoadStatus.Loaded
        deliverAd()
        notifyPosition()
    }

    fun destroy() {
        // Detaching first drops the listener and removes the banner from its parent before the ads
        // are released.
        detach()
        adView.destroy()
        nativeAd?.destroy()
        holdStatus = AdsHoldStatus.Destroyed
    }

    fun markReported() {
        if (!reported) {
            reported = true
        }
    }

    fun detach() {
        clearListener()
        (adView.parent as? ViewGroup)?.removeAllViews()
        holdStatus = AdsHoldStatus.Released
    }

    fun attachListener(listener: AdSlotListener) {
        listenerRef = WeakReference(listener)
        holdStatus = AdsHoldStatus.Hold
        // Replays the stored outcome to the new listener; a deferred fallback starts now that a
        // listener is held.
        when (loadStatus) {
            AdsLoadStatus.Loaded -> deliverAd()
            AdsLoadStatus.Error -> notifyFailed()
            AdsLoadStatus.PendingFallback -> loadCurrent()
            else -> {}
        }
    }

    private fun clearListener() {
        listenerRef = null
    }

    fun setCallback(listener: AdPositionListener) {
        callbackRef = WeakReference(listener)
    }
}
