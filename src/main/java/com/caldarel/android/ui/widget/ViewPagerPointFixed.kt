/*
 * Defines a ViewPager that stops paging while a BlockSwipeEvent reports a held gesture, and that
 * swallows IllegalArgumentException from its own touch handling. It subscribes to the event bus
 * only while attached to a window. Events update the block flags on the main thread.
 * onInterceptTouchEvent reads and clears them, so a lifted block still refuses one more
 * interception.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import app.ui.events.BlockSwipeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewPagerPointFixed(context: Context,attrs: AttributeSet?) : ViewPager(context,attrs) {

    /**
     * Mirrors the blocked value of the latest BlockSwipeEvent.
     */
    private var swipeBlocked = false
    /**
     * True only right after a block is lifted, so the intercept that follows still refuses the
     * swipe.
     */
    private var pendingSwipeBlock = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows attachment and is undone in onDetachedFromWindow, so a detached
        // pager receives no events.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockSwipeEvent(event: BlockSwipeEvent) {
        // Example: the events true then false leave pendingSwipeBlock true and swipeBlocked false,
        // so the next intercept still returns false and clears the pending flag.
        pendingSwipeBlock = swipeBlocked && !event.blocked
        swipeBlocked = event.blocked
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val canSwipe = !swipeBlocked && !pendingSwipeBlock
        pendingSwipeBlock = false
        // If either flag is set, the pager never sees the event. An IllegalArgumentException from
        // the pager is logged and treated as no interception.
        return canSwipe && try {
            super.onInterceptTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            false
        }
    }
}
