/*
 * buildShareUrl appends query parameters to a fixed create-pin address. Uri.Builder encodes each
 * value, and a null image or description is left out entirely rather than sent empty.
 */
package app.media

import android.net.Uri

/**
 * Links that open Pinterest's "create pin" page for a link.
 */
object PinterestShare {
    fun buildShareUrl(link: String, imageUrl: String?, description: String?): String {
        val builder = Uri.parse("https://www.pinterest.com/pin/create/button/").buildUpon()
            .appendQueryParameter("url", link)
        imageUrl?.let { builder.appendQueryParameter("media", it) }
        description?.let { builder.appendQueryParameter("description", it) }
        return builder.build().toString()
    }
}
