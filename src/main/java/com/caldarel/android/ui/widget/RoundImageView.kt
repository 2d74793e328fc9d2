/*
 * An AppCompat image view that rounds its corners at construction by handing itself and its XML
 * attributes, possibly null, to applyRoundCorners.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.caldarel.android.utils.extensions.applyRoundCorners

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        applyRoundCorners(this, attrs)
    }
}
