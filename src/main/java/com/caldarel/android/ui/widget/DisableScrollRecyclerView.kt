package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that does not handle touch events
 *
 * Enables parent view handle touch events
 */
class DisableScrollRecyclerView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.recyclerview.widget.RecyclerView(context, attrs, defStyleAttr) {
    // Own touch events are never consumed, so each one returns to the parent view.
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
