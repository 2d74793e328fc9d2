/*
 * Reports over the event bus, after every touch event it dispatches, whether its children are
 * holding the current gesture. Paging views listen for this to stop swiping while a child is being
 * dragged.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.events.BlockSwipeEvent
import org.greenrobot.eventbus.EventBus

open class TouchEventLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = super.dispatchTouchEvent(ev)
        // Despite its name, actionEnd is true for every action except UP and CANCEL. A handled
        // MOVE posts true, and any UP or CANCEL posts false.
        val actionEnd = ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_CANCEL
        EventBus.getDefault().post(BlockSwipeEvent(result && actionEnd))
        return result
    }
}
