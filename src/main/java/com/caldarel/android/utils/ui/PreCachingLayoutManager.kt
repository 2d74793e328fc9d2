/*
 * Extends LinearLayoutManager so the RecyclerView lays out items beyond the visible area by fixed
 * pixel amounts above and below. The setters can change these amounts after construction.
 */
package com.caldarel.android.utils.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager(context: Context, private var topSpace: Int, private var bottomSpace: Int) : LinearLayoutManager(context) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {

        //0 - top space, 1 - bottom space
        extraLayoutSpace[0] = topSpace
        extraLayoutSpace[1] = bottomSpace
    }

    /**
     * No layout is requested here; the new value is read the next time a layout pass calls
     * calculateExtraLayoutSpace.
     */
    fun setBottomSpace(bottomSpace: Int) {
        this.bottomSpace = bottomSpace
    }

    fun setTopSpace(topSpace: Int) {
        this.topSpace = topSpace
    }
}
