/*
 * Renders a Google native ad in an inflated layout. The constructor reads an optional button style
 * attribute and registers the headline, body, media and call-to-action views with the native ad
 * container once. Later, setNativeAd fills the text fields and hands the ad to that container. The
 * label and container are shown or hidden separately through showAdViews and hideAdViews.
 */
package com.caldarel.android.ui.widget.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.binding.NativeAdBinding
import com.caldarel.android.R
import com.caldarel.android.ui.widget.NativeAdButton
import com.google.android.gms.ads.nativead.NativeAd

class AdNativeView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    private val binding: NativeAdBinding = NativeAdBinding.inflate(LayoutInflater.from(context), this)

    init {
        var buttonStyle = ButtonType.Feed
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.AdNativeView, 0, 0)
            if (a.hasValue(0)) {
                // The stored int is used as an ordinal into ButtonType, so 0 picks Feed and 1
                // picks Article; any other value throws.
                buttonStyle = ButtonType.values()[a.getInt(0, 0)]
            }
        }
        when (buttonStyle) {
            ButtonType.Feed -> binding.callToAction.setStyle(NativeAdButton.Style.FEED)
            ButtonType.Article -> binding.callToAction.setStyle(NativeAdButton.Style.ARTICLE)
        }

        // Registering these child views lets the ad container tie impressions and clicks to the
        // matching assets.
        binding.nativeAd.headlineView = binding.titleText
        binding.nativeAd.bodyView = binding.bodyText
        binding.nativeAd.mediaView = binding.mediaView
        binding.nativeAd.callToActionView = binding.callToAction
        binding.mediaView.imageScaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun bindAd(ad: NativeAd) {
        binding.titleText.text = ad.headline
        binding.bodyText.text = ad.body
        binding.callToAction.text = ad.callToAction
        binding.nativeAd.setNativeAd(ad)
    }

    fun hideAdViews() {
        binding.adTitle.visibility = View.GONE
        binding.nativeAd.visibility = View.GONE
    }

    fun showAdViews() {
        binding.adTitle.visibility = View.VISIBLE
        binding.nativeAd.visibility = View.VISIBLE
    }

    fun setNativeAd(nativeAd: NativeAd) {
        bindAd(nativeAd)
    }

    fun reset() {}

    enum class ButtonType {
        Feed, Article
    }
}
