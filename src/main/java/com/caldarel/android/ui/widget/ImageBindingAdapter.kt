/*
 * Static image setters for data-bound layouts: a drawable resource by id, or a URL loaded with
 * Glide with an optional placeholder and rounded corners.
 */
package com.caldarel.android.ui.widget

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The image setters of the data-bound layouts.
 */
object ImageBindingAdapter {

    /**
     * Shows the drawable resource [resId]; 0 clears the image.
     */
    @JvmStatic
    fun setImageRes(view: ImageView, resId: Int) {
        if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
    }

    /**
     * Loads [url] into [view] with its corners rounded by [radius] px. [placeholder] shows while
     * loading and stays when the url is null or empty.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, radius: Float) {
        if (url.isNullOrEmpty()) {
            // Cancels any Glide load still running for this view, so an image from an earlier url
            // cannot replace the placeholder set next.
            Glide.with(view).clear(view)
            view.setImageDrawable(placeholder)
            return
        }
        var request = Glide.with(view).load(url).placeholder(placeholder)
        // Radii under 1 px skip the transform because toInt would give 0; for example, 0.5f loads
        // square corners and 8.7f rounds by 8 px.
        if (radius >= 1f) request = request.transform(RoundedCorners(radius.toInt()))
        request.into(view)
    }

    /**
     * Same as the other loadImage, with the placeholder given as a drawable resource (0 for none).
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, radius: Float, placeholderRes: Int) {
        val placeholder = if (placeholderRes == 0) null else view.context.getDrawable(placeholderRes)
        loadImage(view, url, placeholder, radius)
    }
}
