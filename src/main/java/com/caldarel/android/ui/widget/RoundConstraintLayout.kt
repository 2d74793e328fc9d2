/*
 * A ConstraintLayout that passes its XML attributes to the shared applyStyleAttributes extension
 * during construction and adds no other behavior.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.applyStyleAttributes

class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        applyStyleAttributes(attrs)
    }

}
