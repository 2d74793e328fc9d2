/*
 * Lists feed item kinds; each one carries the number of grid columns it spans and sets its own
 * spacing on a Rect, converting dp to pixels. The caller passes in the Rect and the item position.
 * Each constant writes only the sides it needs and leaves the others as they were, and several
 * constants write nothing.
 */
package com.caldarel.android.core.model

import android.graphics.Rect

import com.caldarel.android.utils.AndroidUtils.dpToPx

enum class FeedType(val columnsRequired: Int) {
    MAIN_FEED(1) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    },
    WIDE_FEED(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
            outRect.bottom = dpToPx(12f)
        }
    },
    RATE_US(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    },
    SUBSCRIBE(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
            outRect.bottom = dpToPx(16f)
        }
    },
    SMALL_FEED_LEFT(1) {
        override fun addPaddings(outRect: Rect, position: Int) {
            // Only position 0 gets the top gap; at any other position the top value is left
            // unchanged.
            if (position == 0) {
                outRect.top = dpToPx(8f)
            }
            // The outer left edge gets 16 dp and the inner edge 8 dp; added to the right card's 8
            // dp, this leaves 16 dp between the two columns.
            outRect.left = dpToPx(16f)
            outRect.right = dpToPx(8f)
            outRect.bottom = dpToPx(12f)
        }
    },
    SMALL_FEED_RIGHT(1) {
        override fun addPaddings(outRect: Rect, position: Int) {
            // Position 1 gets the top gap, matching the left card at position 0, so the first pair
            // shares the same top offset.
            if (position == 1) {
                outRect.top = dpToPx(8f)
            }
            outRect.right = dpToPx(16f)
            outRect.left = dpToPx(8f)
            outRect.bottom = dpToPx(12f)
        }
    },
    EMPTY_FAVORITES(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
            outRect.top = dpToPx(8f)
            outRect.left = dpToPx(16f)
            outRect.right = dpToPx(16f)
            standardBottomPadding(outRect)
        }
    },
    LOADING(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    },
    RECOMMENDATION(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    },
    ADS(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    },
    DEPRECATED(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    },
    SPACE(2) {
        override fun addPaddings(outRect: Rect, position: Int) {
        }
    };

    abstract fun addPaddings(outRect: Rect, position: Int)

    /**
     * Shared 8 dp bottom gap; of the constants shown, only EMPTY_FAVORITES calls it.
     */
    protected fun standardBottomPadding(outRect: Rect) {
        outRect.bottom = dpToPx(8f)
    }
}
