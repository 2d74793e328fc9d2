/*
 * A ViewPager that ignores touches entirely, so pages change only when code sets the current item.
 */
package com.caldarel.android.utils.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The main screen's tab pager: it shows one tab and changes it only when the bottom bar selects
 * another, never by a swipe.
 */
class SingleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Returning false lets the children receive every touch, so taps inside a page still work.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Returning false here means the pager never starts a drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
