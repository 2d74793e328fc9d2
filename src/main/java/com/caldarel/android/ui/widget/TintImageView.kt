/*
 * Tints an image with one of two colors, chosen by the tintActive flag, through setColorFilter,
 * which on ImageView uses SRC_ATOP mode.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.caldarel.android.R
import kotlin.properties.Delegates

class TintImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The observer reapplies the tint only when the flag actually changes.
     */
    var tintActive by Delegates.observable(false) { _, old, new ->
        if (old != new) applyTint()
    }

    private var activeColor = 0
    private var inactiveColor = 0

    /**
     * Without attributes both colors stay 0, so the initial filter and either state use color 0.
     */
    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.TintImageView, 0, 0)

            try {
                activeColor = a.getColor(1, ContextCompat.getColor(context, 2131099901))
                inactiveColor = a.getColor(0, ContextCompat.getColor(context, 2131099897))
            } finally {
                a.recycle()
            }
        }

        // Matches tintActive's initial value of false.
        setColorFilter(inactiveColor)
    }

    private fun applyTint() {
        if (tintActive) {
            setColorFilter(activeColor)
        } else {
            setColorFilter(inactiveColor)
        }
    }

}
