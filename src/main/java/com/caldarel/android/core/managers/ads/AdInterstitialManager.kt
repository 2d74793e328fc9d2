/*
 * Decides when an interstitial is loaded and shown by counting ad opportunities and capping shows
 * per session. Callers invoke onAdOpportunity to advance the counters, preloadAd to request an ad
 * once needsLoad is set, and presentIfReady to emit a loaded ad on adFlow for a collector to show.
 * Showing the ad increments shownCount and resets the counters, and a true value from the session
 * flow resets shownCount.
 */
package com.caldarel.android.core.managers.ads

import app.core.managers.RemoteConfigManager
import com.caldarel.android.core.managers.SessionManager
import com.caldarel.android.App
import com.caldarel.android.utils.AndroidUtils
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Singleton
class AdInterstitialManager @Inject constructor(
    val adsManager: AdsManager,
    private val remoteConfigManager: RemoteConfigManager,
    val sessionManager: SessionManager
) {

    private val interstitialRequest = AppAdRequest(AppAdRequest.Place.INTERSTITIAL, 0)

    private var tickCount: Int = 0

    private val maxPerSession = 1

    /**
     * The single extra slot lets tryEmit hand an ad to a busy collector without suspending; with
     * no replay, an ad emitted while nobody collects is not kept.
     */
    private val adFlowMutable = MutableSharedFlow<InterstitialAd>(extraBufferCapacity = 1)
    private var shownCount = 0

    private var readyToShow = false
    private var needsLoad = false

    val adFlow: SharedFlow<InterstitialAd> = adFlowMutable

    init {
        startSessionListener()
    }

    /**
     * With nothing shown yet: tick 1 sets neither flag, tick 2 sets needsLoad (2 - 2 >= 0), and
     * tick 3 sets readyToShow (3 / 3 = 1). needsLoad then stays true until reset or until the
     * place is disabled.
     */
    private fun updateCounters() {
        tickCount++
        readyToShow =
            shownCount < maxPerSession && adsManager.isAdEnabled(AppAdRequest.Place.INTERSTITIAL) && (tickCount / 3) > 0
        needsLoad =
            adsManager.isAdEnabled(AppAdRequest.Place.INTERSTITIAL) && (needsLoad || (shownCount < maxPerSession && tickCount - 2 >= 0))
    }

    private fun resetCounters() {
        tickCount = 0
        readyToShow = false
        needsLoad = false
    }

    private fun registerFullScreenCallback(ad: InterstitialAd) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdShowedFullScreenContent() {
                shownCount++
                resetCounters()
            }

            override fun onAdImpression() {
                adsManager.refreshPlace(AppAdRequest.Place.INTERSTITIAL)
            }
        }

        // The callback is set before the emit, so the show and impression events reach this
        // manager.
        adFlowMutable.tryEmit(ad)
    }

    fun preloadAd() {
        if (!AndroidUtils.isNetworkAvailable(App.context)) return

        // Requests only when loading is due and no interstitial is already loaded for this
        // request.
        if (needsLoad && adsManager.getLoadedAd(interstitialRequest) == null)
            adsManager.requestAd(interstitialRequest)
    }

    fun presentIfReady() {
        if (!readyToShow) return

        val ad = adsManager.getLoadedAd(interstitialRequest)
        // A null result or an ad of another type does nothing.
        if (ad is InterstitialAd) {
            registerFullScreenCallback(ad)
        }
    }

    private fun startSessionListener() {
        // Collects for the life of the process; each true session value lets one more interstitial
        // be shown.
        GlobalScope.launch {
            sessionManager.getSessionFlow().collect { session ->
                if (session) shownCount = 0
            }
        }
    }

    fun onAdOpportunity() {
        updateCounters()
    }

    companion object {

    }
}
