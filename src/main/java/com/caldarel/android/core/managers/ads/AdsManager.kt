/*
 * Keeps native, banner and interstitial ads for each placement, behind a state machine driven by
 * the purchase flow and the settings cascade. The purchase flow, collected from construction on,
 * either marks the manager INACTIVE or starts the settings subscription. The first cascade resets
 * every place store, applies the placements and initialises the Mobile Ads SDK, whose callback
 * sets ACTIVE and warms the first feed slots. requestAd routes each request by place; native and
 * interstitial loads park a holder in the place's AdHolderStore until onAdResult fills it, caches
 * the payload and preloads neighbours for active holders.
 */
package com.caldarel.android.core.managers.ads

import android.content.Context
import android.os.Looper
import ads.InterstitialAdHelper
import com.caldarel.android.App
import com.caldarel.android.core.interceptor.SettingsInteractor
import com.caldarel.android.core.managers.ads.AppAdRequest.Place
import com.caldarel.android.core.managers.ads.AppAdRequest.Place.*
import com.caldarel.android.core.managers.consent.ConsentManager
import com.caldarel.android.core.managers.consent.vendors.AdVendorProvider
import com.caldarel.android.core.model.AdId
import com.caldarel.android.core.model.AdInfoSettings
import com.caldarel.android.core.model.AdvertisementCascade
import com.caldarel.android.core.model.getIdsFor
import com.caldarel.android.core.model.getIdsInfo
import com.caldarel.android.core.model.haveAdForType
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import app.extensions.runOnMainDelayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdsManager @Inject constructor(
    private val context: Context,
    private val appScope: CoroutineScope,
    private val settingsInteractor: SettingsInteractor,
    private val paymentManager: PaymentManager,
    private val consentManager: ConsentManager,
) {
    companion object {
    }

    /**
     * Set by applyCascade; getAdIds and getAdId dereference it with !!, so they throw until a
     * cascade has been applied.
     */
    private var cascade: AdvertisementCascade? = null
    /**
     * Stops onCascadeReceived and onSdkInit from running twice; ConsentStateCollector also sets it
     * while ad-free so that neither activates the manager.
     */
    private var sdkInitialized = false
    private val managerState = MutableStateFlow(ManagerState.NONE)
    val state = managerState as StateFlow<ManagerState>

    /**
     * One store per place, created by resetPlace; setHolder and storeAd do nothing for a place
     * that has no store yet.
     */
    private val holders = ConcurrentHashMap<Place, AdHolderStore>()

    init {
        initSubscription()
    }

    /**
     * Reuses a pending holder, else wraps a cached payload as Loaded, else hands the holder to
     * loadInterstitial, which registers it only if an activity exists.
     */
    private fun getOrLoadInterstitialHolder(adRequest: AppAdRequest): AdLoaderHolder {
        val holder = getCachedHolder(adRequest)
        if (holder != null) {
            return holder
        } else {
            val inHolder = AdLoaderHolder(adRequest)
            val ad = getLoadedAd(adRequest)
            if (ad != null) {
                inHolder.data = ad
                inHolder.changeStatus(AdLoaderHolder.Status.Loaded)
            } else {
                loadInterstitial(adRequest, inHolder)
            }
            return inHolder
        }
    }

    /**
     * Feed places: a pending holder is reused, a cached payload is returned in a new holder that
     * is not registered, and otherwise the holder is registered and a native load starts.
     */
    private fun getOrLoadFeedHolder(adRequest: AppAdRequest, withPreload: Boolean): AdLoaderHolder {
        val holder = getCachedHolder(adRequest)
        if (holder != null) {
            // The preload flag is sticky: false || true and true || false both give true, so a
            // holder that any request marked active stays active.
            val cached = holder.isActive || withPreload
            holder.isActive = cached
            return holder
        } else {
            val nativeHolder = AdLoaderHolder(adRequest)
            val ad = getLoadedAd(adRequest)
            if (ad != null) {
                nativeHolder.data = ad
                nativeHolder.changeStatus(AdLoaderHolder.Status.Loaded)
                if (withPreload) {
                    // No onAdResult will follow for a cached payload, so neighbours are preloaded
                    // here instead.
                    preloadNeighbours(adRequest)
                }
            } else {
                nativeHolder.isActive = withPreload
                // Registered before loading so that onAdResult can find it by place and index.
                setHolder(adRequest, nativeHolder)
                // ads must be requested from a thread with a looper
                if (Looper.myLooper() == null) {
                    runOnMainDelayed({ loadNativeAd(adRequest) })
                } else {
                    loadNativeAd(adRequest)
                }
            }
            return nativeHolder
        }
    }

    private fun getCachedHolder(adRequest: AppAdRequest): AdLoaderHolder? {
        val store = holders[adRequest.place] ?: return null
        return store.getHolder(adRequest.index)
    }

    /**
     * Banner-type places start no load: the holder carries the AdId as its data, is Loaded at once
     * and is not stored.
     */
    private fun createCachedHolder(adRequest: AppAdRequest): AdLoaderHolder {
        val holder = AdLoaderHolder(adRequest)
        holder.data = getAdId(adRequest)
        holder.changeStatus(AdLoaderHolder.Status.Loaded)
        return holder
    }

    /**
     * onAdResult passes null here to clear the pending holder once its result is in.
     */
    fun setHolder(adRequest: AppAdRequest, holder: AdLoaderHolder?) {
        holders[adRequest.place]?.putHolder(adRequest.index, holder)
    }

    private fun resetAllPlaces() {
        Place.values().forEach { place ->
            resetPlace(place)
        }
    }

    /**
     * Clears an existing store or creates a missing one, so resetAllPlaces is also what creates
     * the stores.
     */
    private fun resetPlace(place: Place) {
        val store = holders[place]
        if (store != null) {
            store.clearAll()
        } else {
            holders[place] = AdHolderStore()
        }
    }

    private fun applyCascade(cascade: AdvertisementCascade) {
        this.cascade = cascade
        AdSlotManager.initialize(cascade.placements)
        InterstitialAdHelper.setPlacements(cascade.placements)
    }

    /**
     * An IllegalStateException from the SDK is printed and ignored, so initialisation goes on.
     */
    private fun muteAppVolume() {
        // mute ads globally
        try {
            MobileAds.setAppVolume(0f)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    private fun subscribeToSettings() {
        // Set before subscribing; settings with no admobCascade are ignored and leave the state at
        // INITIALISING.
        managerState.value = ManagerState.INITIALISING
        settingsInteractor.observeSettingsSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { settings ->
                settings.admobCascade?.let { onCascadeReceived(it) }
            }
    }

    /**
     * Until onSdkInit sets sdkInitialized, each new cascade resets all places and initialises the
     * SDK again; after that, cascades are ignored.
     */
    private fun onCascadeReceived(cascade: AdvertisementCascade) {
        if (!sdkInitialized) {
            resetAllPlaces()
            applyCascade(cascade)
            initializeMobileAds()
        }
    }

    /**
     * Stored vendor consents are applied and every vendor is reset before MobileAds.initialize,
     * whose completion callback calls onSdkInit.
     */
    private fun initializeMobileAds() {
        if (cascade != null) {
            consentManager.applyStoredVendorConsents()
            val mobileVendors = AdVendorProvider.createAdVendors(AdVendorProvider.Vendor.values().toList())
            mobileVendors.forEach { vendor ->
                vendor.reset()
            }
            MobileAds.initialize(context) {
                onSdkInit()
            }
        }
    }

    // Switches the manager off while ads are disabled and starts it again once they are enabled
    private class ConsentStateCollector(private val adsManager: AdsManager) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // true marks the manager INACTIVE; false restarts the subscription only from NONE or
            // INACTIVE, so a false during INITIALISING or ACTIVE changes nothing.
            if (value) {
                // While ad-free mode holds, this flag makes onCascadeReceived
                // and onSdkInit skip activation.
                adsManager.sdkInitialized = true
                adsManager.managerState.value = ManagerState.INACTIVE
            } else if (adsManager.managerState.value == ManagerState.NONE || adsManager.managerState.value == ManagerState.INACTIVE) {
                adsManager.sdkInitialized = false
                adsManager.subscribeToSettings()
            }
        }
    }

    /**
     * Both outcomes go to onAdResult, with null standing for a failed load.
     */
    private fun loadNativeAd(adRequest: AppAdRequest) {
        val id = getAdId(adRequest)
        AdRequester.loadNative(
            App.instance,
            id,
            object : NativeAdListener() {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    onAdResult(ad, adRequest)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    onAdResult(null, adRequest)
                }
            }
        )
    }

    /**
     * Returns at once when already initialised or in ad-free mode; without a cascade the state
     * stays INITIALISING.
     */
    private fun onSdkInit() {
        if (sdkInitialized) {
            return
        }
        muteAppVolume()
        if (cascade != null) {
            AdSlotManager.preloadAll()
            // The launched requests run after the delays, by which time the state below is ACTIVE,
            // which requestAd needs to avoid returning Failed.
            appScope.launch(Dispatchers.Main) {
                delay(300)
                requestAd(AppAdRequest(FEED_MAIN, 0), false)
                delay(300)
                requestAd(AppAdRequest(FEED_FEATURED, 0), false)
            }
            managerState.value = ManagerState.ACTIVE
            sdkInitialized = true
        }
    }

    /**
     * Index 0 requests only index 1; index 3 requests 2 and 4. Neighbours are requested without
     * preload, so their results do not chain further.
     */
    private fun preloadNeighbours(request: AppAdRequest) {
        if (request.index > 0) {
            val prevRequest = AppAdRequest(request.place, request.index - 1)
            requestAd(prevRequest, false)
        }
        val nextRequest = AppAdRequest(request.place, request.index + 1)
        requestAd(nextRequest, false)
    }

    fun requestAd(adRequest: AppAdRequest, withPreload: Boolean = true): AdLoaderHolder {
        // While not ACTIVE, returns a fresh Failed holder that is not stored.
        if (state.value != ManagerState.ACTIVE) {
            return AdLoaderHolder(adRequest).apply {
                changeStatus(AdLoaderHolder.Status.Failed)
            }
        }
        return when (adRequest.place) {
            FEED_MAIN, FEED_FEATURED, RECOMMENDATION,
            QUIZ_MAIN_FEED, QUIZ_CONTENT_NATIVE, QUIZ_RECOMMENDATION -> {
                getOrLoadFeedHolder(adRequest, withPreload)
            }
            ARTICLE, ARTICLE_BOTTOM, QUIZ_CONTENT_BANNER, STICKY -> {
                createCachedHolder(adRequest)
            }
            INTERSTITIAL, QUIZ_INTERSTITIAL -> {
                getOrLoadInterstitialHolder(adRequest)
            }
        }
    }

    /**
     * The first slot of the place, loading its neighbours once it arrives.
     */
    fun requestAdForPlace(place: Place) = requestAd(AppAdRequest(place, 0))

    /**
     * Clears the place's pending holders and payloads; with refresh, slot 0 is requested again
     * without preloading neighbours.
     */
    fun refreshPlace(place: Place, refresh: Boolean = false) {
        resetPlace(place)
        if (refresh) {
            requestAd(AppAdRequest(place, 0), false)
        }
    }

    fun onAdResult(ad: Any?, adRequest: AppAdRequest) {
        // A result for a request with no pending holder (for example after the place was reset) is
        // not stored, and a native ad is destroyed.
        val holder = getCachedHolder(adRequest)
        if (holder != null) {
            if (ad == null) {
                holder.changeStatus(AdLoaderHolder.Status.Failed)
            } else {
                holder.data = ad
                holder.changeStatus(AdLoaderHolder.Status.Loaded)
                storeAd(adRequest, ad)
            }
            // Clearing the holder lets a later request for this slot be served from the payload
            // cache.
            setHolder(adRequest, null)
            if (holder.isActive) {
                preloadNeighbours(adRequest)
            }
        } else if (ad is NativeAd) {
            ad.destroy()
        }
    }

    fun getAdInfo(place: Place): AdInfoSettings? {
        return cascade?.getIdsInfo(place)
    }

    fun getAdIds(place: Place): List<AdId> {
        return cascade!!.getIdsFor(place)
    }

    fun getAdId(item: AppAdRequest): AdId {
        // The index wraps over the ids: with 3 ids, index 4 uses ids[1]; an empty list makes the
        // modulo throw ArithmeticException.
        return cascade!!.getIdsFor(item.place).let { ids ->
            ids[item.index % ids.size]
        }
    }

    /**
     * Reads the payload cache, which is separate from the pending holders.
     */
    fun getLoadedAd(adRequest: AppAdRequest): Any? {
        val store = holders[adRequest.place] ?: return null
        return store.getPayload(adRequest.index)
    }

    private fun storeAd(request: AppAdRequest, ad: Any?) {
        holders[request.place]?.putPayload(request.index, ad)
    }

    fun isAdEnabled(place: Place): Boolean {
        // Also true in NONE and INITIALISING when the cascade has the place; only INACTIVE turns
        // it off.
        return state.value != ManagerState.INACTIVE && hasAdForPlace(place)
    }

    /**
     * The names the article list reads the state and the places by.
     */
    fun stateFlow(): StateFlow<ManagerState> = state
    fun isPlaceEnabled(place: Place) = isAdEnabled(place)

    private fun hasAdForPlace(place: Place): Boolean {
        return cascade?.haveAdForType(place) ?: false
    }

    private fun initSubscription() {
        // Collected in appScope, so the manager follows purchase changes for as long as that scope
        // lives.
        appScope.launch {
            paymentManager.purchasedFlow.collect(ConsentStateCollector(this@AdsManager))
        }
    }

}
