/*
 * A plain View whose only behavior is passing its XML attributes to applyStyleAttributes during
 * construction.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.extensions.applyStyleAttributes

class RoundPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    init {
        applyStyleAttributes(attrs)
    }

}
