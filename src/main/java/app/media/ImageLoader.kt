/*
 * Two jobs share this object: the load methods build one Glide request for a view from their
 * options, and resize shrinks an image file on disk. The loaders keep no state. Each call starts a
 * fresh request through Glide.with(view), which ties the load to the view's host lifecycle, adds
 * size, caching, placeholder, crop and transition options in a fixed order, and ends with into().
 * resize first reads only the image bounds, then subsamples by a power of two, then scales to the
 * exact bound, and finally overwrites the file as JPEG.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.caldarel.android.ui.widget.CommentImageView
import com.caldarel.android.ui.widget.PreviewImageView
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Loads images into views with Glide, and shrinks picked image files before upload.
 */
object ImageLoader {
    /**
     * Read only by resize; it is the quality, from 0 to 100, passed to Bitmap.compress.
     */
    private const val JPEG_QUALITY = 85

    /**
     * Gives callers the request manager for the view's host, so they can build requests of their
     * own.
     */
    fun with(view: View): RequestManager = Glide.with(view)

    /**
     * Loads [url] into [view]. A positive [ratio] (width to height) decodes the image at the
     * screen width and that ratio.
     */
    fun load(view: ImageView, url: String?, ratio: Float = 0f, fitCenter: Boolean = false, crossFade: Boolean = false) {
        var request = Glide.with(view).load(url)
        // A zero or negative ratio skips the override and lets Glide size the image from the view.
        if (ratio > 0f) {
            val width = view.resources.displayMetrics.widthPixels
            // The size uses the screen width, not the view's width. For example, ratio 2.0 on a
            // 1080 px screen requests 1080 by 540, and ratio 1.5 requests 1080 by 720.
            request = request.override(width, (width / ratio).roundToInt())
        }
        if (fitCenter) request = request.fitCenter()
        // Cross-fade only changes how the new drawable replaces the old one; it does not change
        // what is decoded.
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    /**
     * Has no ratio or fit-center option, so the size always comes from the view itself; it can
     * only add a center crop and a cross-fade.
     */
    fun load2(view: ImageView, url: String?, centerCrop: Boolean = false, crossFade: Boolean = false) {
        var request = Glide.with(view).load(url)
        if (centerCrop) request = request.centerCrop()
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    /**
     * Loads [url] into [view] with every option spelled out; resource ids of 0 mean none.
     */
    fun loadImage(
        view: ImageView, url: String, ratio: Float, crossFade: Boolean, placeholderRes: Int, errorRes: Int,
        centerCrop: Boolean, isCircle: Boolean, skipMemoryCache: Boolean
    ) {
        // When skipMemoryCache is true, Glide bypasses its memory cache for this load, while the
        // disk cache still applies.
        var request = Glide.with(view).load(url).skipMemoryCache(skipMemoryCache)
        if (ratio > 0f) {
            val width = view.resources.displayMetrics.widthPixels
            request = request.override(width, (width / ratio).roundToInt())
        }
        // A placeholder shows while the image loads, and the error drawable shows if the load
        // fails. Only non-zero ids are set.
        if (placeholderRes != 0) request = request.placeholder(placeholderRes)
        if (errorRes != 0) request = request.error(errorRes)
        // The flags are independent; each one only adds its own option to the same request.
        if (centerCrop) request = request.centerCrop()
        if (isCircle) request = request.circleCrop()
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    fun loadImageToView(view: ImageView, url: String?, isCircle: Boolean = false, imageSizePx: Int = Target.SIZE_ORIGINAL) {
        // The default, Target.SIZE_ORIGINAL, asks Glide for the image at its full size. A value
        // such as 96 sets both sides, requesting a 96 by 96 decode.
        var request = Glide.with(view).load(url).override(imageSizePx)
        if (isCircle) request = request.circleCrop()
        request.into(view)
    }

    fun loadAvatar(view: ImageView, url: String?, sizePx: Int) {
        // Always a circle of sizePx square; for example, 120 decodes a 120 by 120 avatar.
        Glide.with(view).load(url).override(sizePx).circleCrop().into(view)
    }

    /**
     * Loads a preview with corners rounded by [radiusPx]; the view hears how the load ends.
     */
    fun loadPreview(view: PreviewImageView, url: String?, radiusPx: Int) {
        // asBitmap makes the result a Bitmap, which is why the builder is typed
        // RequestBuilder<Bitmap> and why the view's listener and target deal in bitmaps.
        var request: RequestBuilder<Bitmap> = Glide.with(view).asBitmap().load(url).listener(view)
        // With a positive radius, the image is first cropped to fill the view and then its corners
        // are rounded; passing both transforms together keeps that order. A radius of zero or less
        // only center-crops.
        request = if (radiusPx > 0) request.transform(CenterCrop(), RoundedCorners(radiusPx)) else request.centerCrop()
        // The bitmap goes to the target the view supplies, not to the ImageView directly.
        request.into(view.getViewTarget())
    }

    fun loadCommentImage(view: CommentImageView, url: String, options: RequestOptions) {
        // The options come whole from the caller, so the size, crop and placeholder of comment
        // images are decided there.
        Glide.with(view).asBitmap().load(url).apply(options).listener(view).into(view.viewTarget)
    }

    /**
     * Scales the picture in [file] down, in place, so that neither side exceeds [maxPixels].
     */
    fun compressImageFile(file: File, maxPixels: Int) = resize(file, maxPixels)

    /**
     * Scales the picture in [file] down, in place, so that neither side exceeds [maxSize], and
     * saves it as JPEG. A picture within the bound, or a file that is no picture, is left as it is.
     */
    fun resize(file: File, maxSize: Int) {
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null, but it
        // still fills outWidth and outHeight.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        // If the file cannot be decoded, both bounds are -1, so largest never exceeds a positive
        // maxSize and the method returns.
        val largest = max(bounds.outWidth, bounds.outHeight)
        // The maxSize check also keeps the halving loop below from running forever when the bound
        // is zero.
        if (maxSize <= 0 || largest <= maxSize) return
        var sampleSize = 1
        // Finds the largest power of two that keeps the sampled long side at or above maxSize. For
        // 4000 px and a bound of 1000, the checks 2000 and 1000 pass and 500 fails, so sampleSize
        // is 4; never sampling below the bound leaves the exact fit to the scaling step.
        while (largest / (sampleSize * 2) >= maxSize) sampleSize *= 2
        // If the full decode returns null, the method returns and leaves the file as it was.
        val sampled = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return
        // Continuing with 4000 px and a bound of 1500: sampleSize is 2, so the sample is about
        // 2000 px and the scale is 0.75, which gives a 1500 px side. When sampling lands exactly
        // on the bound, the scale is 1 and the sampled bitmap is written as it is.
        val scale = maxSize.toFloat() / max(sampled.width, sampled.height)
        val scaled = if (scale < 1f) {
            // Passing true for the filter smooths the downscale.
            Bitmap.createScaledBitmap(sampled, (sampled.width * scale).roundToInt(), (sampled.height * scale).roundToInt(), true)
        } else {
            sampled
        }
        // FileOutputStream truncates the same file, so the original bytes are replaced by JPEG
        // even if the file held another format. use closes the stream even when compress throws.
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }
}
