/*
 * Shows a sticky banner ad and, if the banner fails to load, an optional subscribe prompt in its
 * place, reporting which of the two is visible. loadAd creates a hidden AdView in the ads
 * container and requests a banner. BannerAdListener records the result in bannerStatus and toggles
 * the ad or subscribe views, and computeState then derives the StickyState from what is visible.
 * The listener hears of state changes and subscribe taps. destroyAd, also run on detach, tears the
 * banner down and resets the request guard so that loadAd can run again.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.SubscribeBinding
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AdRequester
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.model.AdId
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class StickyAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class StickyState {
        ShowAds,
        ShowSubscribe,
        Hide
    }

    private enum class BannerStatus {
        None,
        Loading,
        Loaded,
        Error
    }

    private val adManager: AdsManager = App.appComponent().adsManager

    private val binding: SubscribeBinding = SubscribeBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var adId: AdId
    private var adView: AdView? = null

    /**
     * Makes loadAd and destroyAd each act once per request cycle; only destroyAd clears it.
     */
    private var adRequested = false
    private var bannerStatus = BannerStatus.None

    private var state = StickyState.Hide
    private var subscribeAvailable: Boolean = false

    private var listener: StickyAdsListener? = null

    init {
        clipToPadding = false
        setupSubscribeClick()
    }

    /**
     * Notifies the listener only on an actual change, so repeated loads or failures don't repeat
     * the callback.
     */
    private fun updateState(newState: StickyState) {
        if (newState != state) {
            state = newState
            listener?.onStateChanged(newState)
        }
    }

    inner class BannerAdListener(private val banner: AdView) : AdListener() {

        override fun onAdFailedToLoad(error: LoadAdError) {
            bannerStatus = BannerStatus.Error

            hideAds()

            computeState()
        }

        override fun onAdLoaded() {
            bannerStatus = BannerStatus.Loaded

            showAds()

            computeState()
        }

    }

    /**
     * Derives the state from view visibility in priority order: a visible ads container wins over
     * a visible subscribe banner.
     */
    private fun computeState() {
        when {
            binding.adsContainer.isVisible -> updateState(StickyState.ShowAds)
            binding.bannerSubscribe.isVisible -> updateState(StickyState.ShowSubscribe)
            else -> updateState(StickyState.Hide)
        }
    }

    private fun hideAds() {
        adView?.run {
            isVisible = false
            binding.adsContainer.isVisible = false
        }

        // The subscribe banner appears only after a failed load, and only if
        // setSubscribeAvailable(true) was called before it; changing availability later has no
        // effect until the next failure.
        showSubscribeIfError()
    }

    private fun hideSubscribe() {
        binding.bannerSubscribe.isVisible = false
    }

    private fun loadBanner() {
        // Returns early when no AdView exists, that is, before loadAd or after destroyAd.
        val adView = adView ?: return

        bannerStatus = BannerStatus.Loading

        val adSize = AdSize.BANNER

        AdRequester.loadBanner(adView, adId, adSize, BannerAdListener(adView))
    }

    private fun showAds() {
        adView?.run {
            isVisible = true
            binding.adsContainer.isVisible = true
        }

        hideSubscribe()
    }

    private fun showSubscribeIfError() {
        if (bannerStatus == BannerStatus.Error && subscribeAvailable) {
            binding.bannerSubscribe.isVisible = true
        }
    }

    fun destroyAd() {
        if (!adRequested) return

        adView?.let {
            binding.adsContainer.removeView(it)
            binding.adsContainer.isVisible = false
            adView?.destroy()
        }

        adView = null

        updateState(StickyState.Hide)

        // Resetting the guard lets a reattached view call loadAd again.
        adRequested = false
    }

    fun loadAd() {
        if (adRequested) return

        val ids = adManager.getAdIds(AppAdRequest.Place.STICKY)
        adId = if ("northfield".equals("mainapp")) ids.last() else ids.first()

        val adView = AdView(context)
        // Stays hidden until onAdLoaded makes both it and the container visible.
        adView.isVisible = false

        binding.adsContainer.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        this.adView = adView

        loadBanner()

        adRequested = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        destroyAd()
    }

    private fun setupSubscribeClick() {
        binding.bannerSubscribe.setOnClickListener {
            listener?.onSubscribeClicked()
        }
    }

    fun getListener(): StickyAdsListener? = listener

    fun setListener(listener: StickyAdsListener?) {
        this.listener = listener
    }

    fun setSubscribeAvailable(available: Boolean) {
        subscribeAvailable = available
    }

    interface StickyAdsListener {
        fun onSubscribeClicked()
        fun onStateChanged(state: StickyState)
    }

}
