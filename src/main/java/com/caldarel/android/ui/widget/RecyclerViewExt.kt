/*
 * A RecyclerView that can claim multi-touch gestures away from its children when a boolean XML
 * attribute turns this on. It also carries a view-model state value for callers, which starts at
 * NONE.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.R
import com.caldarel.android.ui.common.BaseViewModel

open class RecyclerViewExt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var interceptMultiTouch: Boolean = false

    var currentState: BaseViewModel.ProcessViewModelState? = BaseViewModel.ProcessViewModelState.NONE

    init {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it, R.styleable.RecyclerViewExt, 0, 0
            )

            try {
                // Index 0 is the first attribute declared in the RecyclerViewExt styleable, and it
                // defaults to false when absent.
                interceptMultiTouch = a.getBoolean(0, false)
            } finally {
                a.recycle()
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The parent is always asked first so its own touch tracking sees every event, even when
        // its answer is overridden below.
        val super_result = super.onInterceptTouchEvent(e)
        // Multi-touch gestures are intercepted when enabled through the XML attribute
        return (e.pointerCount >= 2 && interceptMultiTouch) || super_result
    }
}
