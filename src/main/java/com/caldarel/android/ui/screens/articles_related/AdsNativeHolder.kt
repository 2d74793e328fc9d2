/*
 * Binds a native ad item to a FrameLayout container. On bind, the holder gets a loader for the
 * placement and item id from the shared ads manager, listens to it only while the ad is not yet
 * loaded, and applies the current status. A loaded ad is rendered into a reused or new ad view,
 * shown and padded; a failed one is cleared, hidden and unpadded; any other status only removes
 * the padding. Status callbacks are ignored when their request id differs from the bound item.
 */
package com.caldarel.android.ui.screens.articles_related

import android.view.View
import android.widget.FrameLayout
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AdLoaderHolder
import com.caldarel.android.core.managers.ads.AdLoaderHolder.HolderListener
import com.caldarel.android.core.managers.ads.AdLoaderHolder.Status
import com.caldarel.android.core.managers.ads.AdRequest
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.ui.common.BaseViewHolder
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.utils.AndroidUtils
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.NativeAd

internal class AdsNativeHolder(
    private val container: FrameLayout,
    private val place: AdRequest.Place
) : BaseViewHolder<AdsItem>(container), HolderListener {

    /**
     * Padding in pixels on all four sides while an ad is shown, converted from 16dp.
     */
    private val padding = AndroidUtils.dpToPx(16f)
    private var loaderHolder: AdLoaderHolder? = null
    private var adView: View? = null
    private var nativeAd: NativeAd? = null
    private val adsManager: AdsManager = App.component().adsManager
    private val adapterHelper = AdapterHelper(container.context, 0, 3)

    private fun bindNativeAd(ad: NativeAd?) {
        // When the new ad uses a different renderer than the current one, the old view is cleared
        // and dropped, so the helper builds a fresh view instead of reusing it.
        nativeAd?.let { currentNativeAd ->
            if (currentNativeAd.moPubAdRenderer != ad!!.moPubAdRenderer) {
                clearAd()
                adView = null
            }
        }

        nativeAd = ad
        val view = adapterHelper.getAdView(adView, container, ad)
        adView = view
        // adapterHelper.getAdView does not put a new view into the container, so it is added here
        if (view!!.parent == null) {
            // Any earlier child is removed first, so the container holds just the new ad view.
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            container.addView(adView)
        }
    }

    private fun handleStatus(status: Status) {
        when(status) {
            Status.Failed -> {
                clearAd()
                hideAdView()
                resetPadding()
            }
            Status.Loaded -> {
                bindNativeAd(loaderHolder!!.ad() as NativeAd?)
                showAdView()
                applyPadding()
            }
            else -> {
                resetPadding()
            }
        }
    }

    private fun clearAd() {
        val view = adView
        val ad = nativeAd
        if (view != null && ad != null) {
            ad.clear(view)
        }
    }

    private fun resetPadding() {
        container.setPadding(0, 0, 0, 0)
    }

    private fun hideAdView() {
        adView?.visibility = View.GONE
    }

    private fun applyPadding() {
        container.setPadding(padding, padding, padding, padding)
    }

    private fun showAdView() {
        adView?.visibility = View.VISIBLE
    }

    override fun onBind(item: AdsItem) {
        loaderHolder = adsManager.obtainAdLoader(
            AdRequest(place, item.id)
        )

        if (loaderHolder!!.status() != Status.Loaded) {
            hideAdView()
            // The loader is listened to only while it is not loaded; an already loaded ad is shown
            // right away below and its listener is cleared.
            loaderHolder!!.setListener(this)
        } else {
            loaderHolder!!.setListener(null)
        }

        handleStatus(loaderHolder!!.status())
    }

    override fun onStatusChanged(holder: AdLoaderHolder, status: Status) {
        // Updates whose request id differs from the bound item's id are dropped, e.g. from a
        // loader of an item bound earlier.
        if (holder.request().id() == model.id) {
            handleStatus(status)
        }
    }
}
