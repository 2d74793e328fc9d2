/*
 * Loads an image URL into an ImageView through ImageLoader.load2, center-cropped with a
 * cross-fade.
 */
package app.explore

import android.widget.ImageView
import app.media.ImageLoader

object PreviewImages {

    @JvmStatic
    fun loadPreview(viewPreview: ImageView, url: String) {
        ImageLoader.load2(viewPreview, url, centerCrop = true, crossFade = true)
    }
}
