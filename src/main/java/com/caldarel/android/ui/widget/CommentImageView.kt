/*
 * Pairs a poster image, exposed as viewTarget for loading into, with a backdrop image, and acts as
 * the Glide listener for Bitmap requests. clearImage shows an empty backdrop; a successful load
 * hides it, while a failure fills it with a fixed drawable.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DualImageBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CommentImageView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RequestListener<Bitmap> {
    private val binding = DualImageBinding.inflate(LayoutInflater.from(context), this, true)

    val viewTarget: ImageView
        get() = binding.posterImage

    fun clearImage() {
        binding.backdropImage.visibility = View.VISIBLE
        binding.backdropImage.setImageDrawable(null)
    }

    // For 16 and 9 this writes "16:9"; params that are not ConstraintLayout params are skipped.
    fun setDimensionRatio(width: Int, height: Int) {
        (binding.backdropImage.layoutParams as? LayoutParams)?.dimensionRatio = "$width:$height"
    }

    // Returning true marks the failure handled, so Glide does not pass it on to the target.
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        binding.backdropImage.setImageResource(2131231191)
        return true
    }

    override fun onResourceReady(
        resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        binding.backdropImage.visibility = View.GONE
        // Returning false lets Glide still deliver the bitmap to the target.
        return false
    }
}
