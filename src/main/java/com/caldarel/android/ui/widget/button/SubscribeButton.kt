/*
 * Container that inflates its layout into itself when constructed; if inflation throws, the stack
 * trace is printed and the container is left without those child views.
 */
package com.caldarel.android.ui.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RootOnlyBinding

class SubscribeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        try {
            RootOnlyBinding.inflate(LayoutInflater.from(context), this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
