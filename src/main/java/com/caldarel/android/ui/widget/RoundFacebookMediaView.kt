/*
 * A Facebook ads MediaView that rounds its corners at construction by passing itself and its XML
 * attributes to applyRoundCorners.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.caldarel.android.utils.extensions.applyRoundCorners
import com.facebook.ads.MediaView

class RoundFacebookMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MediaView(context, attrs, defStyleAttr) {

    init {
        applyRoundCorners(this, attrs)
    }
}
