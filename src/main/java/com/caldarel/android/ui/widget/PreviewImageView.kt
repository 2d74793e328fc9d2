/*
 * The view acts as the Glide RequestListener for its own inner image. loadImage passes the view
 * and the corner radius to ImageLoader.loadPreview. The shimmer is configured at init but not
 * started. resetImage clears the image and starts the shimmer, so it should come before a load for
 * the placeholder to animate. The load callbacks stop and remove the shimmer, and a failure also
 * shows the fallback drawable.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.binding.ImageOverlayBinding
import app.extensions.clipToRoundedOutline
import app.media.ImageLoader
import app.media.UiHelpers
import com.caldarel.android.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Rounded image with a shimmer placeholder, showing a predefined drawable
 * when the image can't be loaded.
 */
class PreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr), RequestListener<Bitmap> {

    private val binding: ImageOverlayBinding
    /**
     * Corner radius in pixels. It is 0 without attributes, and 24 px when attributes are given but
     * the third entry is unset.
     */
    var round: Float
    private var backgroundColor: Int
    /**
     * A value of 0 means there is no fallback, so a failed load leaves the image empty.
     */
    private var fallbackResId: Int

    init {
        round = 0f
        fallbackResId = 0
        backgroundColor = ContextCompat.getColor(context, R.color.preview_background)

        binding = ImageOverlayBinding.inflate(LayoutInflater.from(context), this, true)
        // Lets the outline set by clipToRoundedOutline clip the child image.
        clipToOutline = true
        if (attrs != null) {
            val attributes = context
                .theme
                .obtainStyledAttributes(attrs, R.styleable.PreviewImageView, 0, 0)
            try {
                round = attributes.getDimensionPixelSize(2, 24).toFloat()
                fallbackResId = attributes.getResourceId(1, 0)
                backgroundColor = attributes.getColor(
                    0, ContextCompat.getColor(context, R.color.preview_background)
                )
            } finally {
                attributes.recycle()
            }
        }

        setBackgroundColor(backgroundColor)
        // For a positive radius, the image is inset by size_4 on each side so the background
        // colour frames it. Copying the existing layout params keeps the image's width and height.
        if (round > 0) {
            val padding = resources.getDimensionPixelSize(R.dimen.size_4)
            val params = FrameLayout.LayoutParams(binding.image.layoutParams)
            params.setMargins(padding, padding, padding, padding)
            binding.image.layoutParams = params
            clipToRoundedOutline(round)
        }

        val shimmer = UiHelpers.getShimmer(context)
        setShimmer(shimmer)
    }

    private fun resetLoading() {
        // The shimmer object is removed here, so showPlaceholder must build a fresh one before
        // starting.
        setShimmer(null)
        stopShimmer()
    }

    private fun showPlaceholder() {
        val shimmer = UiHelpers.getShimmer(context)
        setShimmer(shimmer)
        startShimmer()
    }

    fun resetImage() {
        binding.image.setImageDrawable(null)
        binding.image.clearColorFilter()
        // FIT_CENTER is restored because a failed load switches the scale type to CENTER for the
        // fallback.
        binding.image.setScaleType(ImageView.ScaleType.FIT_CENTER)
        showPlaceholder()
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        resetLoading()
        if (fallbackResId > 0) {
            binding.image.setScaleType(ImageView.ScaleType.CENTER)
            binding.image.setImageResource(fallbackResId)
        }
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the target.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        resetLoading()
        // Returning false lets Glide deliver the bitmap to the target as usual.
        return false
    }

    fun getViewTarget(): ImageView {
        return binding.image
    }

    fun loadImage(url: String) {
        // The radius is truncated to an int, so 24.6 px becomes 24.
        ImageLoader.loadPreview(this, url, round.toInt())
    }

}
