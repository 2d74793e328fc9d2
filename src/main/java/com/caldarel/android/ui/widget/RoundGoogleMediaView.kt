/*
 * A native-ad MediaView that applies its XML attributes through applyStyleAttributes when
 * constructed. Because attrs is non-null, it can only be created with an attribute set.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import app.extensions.applyStyleAttributes
import com.google.android.gms.ads.nativead.MediaView

class RoundGoogleMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyle: Int = 0
) : MediaView(
    context,
    attrs,
    defStyle
) {
    init {
        applyStyleAttributes(attrs)
    }
}
