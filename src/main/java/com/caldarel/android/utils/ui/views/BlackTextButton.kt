/*
 * A text view styled as a button: when it is built, it sets a fixed button background drawable and
 * underlines its text.
 */
package com.caldarel.android.utils.ui.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.caldarel.android.R

class BlackTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        background = ContextCompat.getDrawable(this.context, R.drawable.background_button_basic)
        // The OR keeps any paint flags already set and adds only the underline flag.
        val paintStyle = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        paintFlags = paintStyle
    }
}
