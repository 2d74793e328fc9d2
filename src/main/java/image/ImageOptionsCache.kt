/*
 * Built on first access and then reused; comment images are centre-cropped and then rounded to
 * half the content padding, for example 16 px at density 2.
 */
package image

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options made once and shared by every load that uses them.
 */
object ImageOptionsCache {
    val commentImageOptions: RequestOptions =
        RequestOptions().transform(CenterCrop(), RoundedCorners(ImageOptionsProvider.getPadding().toInt() / 2))
}
