/*
 * Switches between a banner slot and a native-ad slot from the inflated ads layout. Showing either
 * kind first clears and hides the other, so only one is visible after each call, and hideAds
 * clears and hides both.
 */
package com.caldarel.android.ui.widget.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.AdsBinding
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

class AdCompositeView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: AdsBinding = AdsBinding.inflate(LayoutInflater.from(context), this)

    private fun hideBanner() {
        binding.bannerView.clearBanner()
        binding.bannerView.visibility = View.GONE
    }

    private fun hideNative() {
        binding.nativeView.reset()
        binding.nativeView.visibility = View.GONE
    }

    fun hideAds() {
        hideBanner()
        hideNative()
    }

    fun showBanner(banner: AdView) {
        // Hiding native first keeps both slots from being visible at once, even briefly.
        hideNative()
        binding.bannerView.setBanner(banner)
        binding.bannerView.visibility = View.VISIBLE
    }

    fun showNative(nativeAd: NativeAd) {
        hideBanner()
        binding.nativeView.setNativeAd(nativeAd)
        binding.nativeView.visibility = View.VISIBLE
    }
}
