/*
 * Hosts a single AdView banner in the inflated content container, first detaching the banner from
 * any earlier parent so one view is never attached to two parents.
 */
package com.caldarel.android.ui.widget.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ContentFrameBinding
import com.caldarel.android.ui.widget.TouchEventLayout
import com.google.android.gms.ads.AdView

class AdBannerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TouchEventLayout(context, attrs, defStyleAttr) {

    private val binding: ContentFrameBinding = ContentFrameBinding.inflate(LayoutInflater.from(context), this)
    private var adView: AdView? = null

    fun clearBanner() {
        binding.contentLayout.removeAllViews()
        adView = null
    }

    fun setBanner(banner: AdView) {
        // Same instance already shown: skip the needless remove and re-add.
        if (adView != banner) {
            binding.contentLayout.removeAllViews()
            (banner.parent as? ViewGroup)?.removeView(banner)
            adView = banner
            binding.contentLayout.addView(banner)
        }
    }
}
