/*
 * Pixel sizes come from the system display density, so no context is needed: 16 dp at density 3 is
 * 48 px.
 */
package image

import android.content.res.Resources
import com.bumptech.glide.request.RequestOptions

/**
 * Screen density, content padding and image load options.
 */
object ImageOptionsProvider {
    private const val PADDING_DP = 16f

    fun density(): Float = Resources.getSystem().displayMetrics.density

    /**
     * The side padding of list and article content, in pixels.
     */
    fun getPadding(): Float = PADDING_DP * density()

    fun horizontalPadding(): Float = getPadding()

    /**
     * Delegates to the cached options rather than building new ones.
     */
    fun commentImageOptions(): RequestOptions = ImageOptionsCache.commentImageOptions
}
