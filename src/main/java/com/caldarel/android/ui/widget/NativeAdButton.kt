/*
 * A text view used as an ad button whose background is chosen by setStyle, with FEED and ARTICLE
 * mapping to two different rounded grey drawables. No background is set here until setStyle is
 * called.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.R

class NativeAdButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Style {
        FEED,
        ARTICLE
    }

    fun setStyle(style: Style) {
        setBackgroundResource(
            when (style) {
                Style.FEED -> R.drawable.corner_radius_8_background_filled_grey_alpha10
                Style.ARTICLE -> R.drawable.corner_radius_12_background_filled_grey_alpha10
            }
        )
    }

}
