/*
 * Holds one snapshot for the recommendations strip: the target visibility, the animation duration
 * that the view passes to ObjectAnimator.setDuration (in milliseconds), and the preview items,
 * which may be null.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

import app.core.ListItem

class HorizontalRecommendationsState(
        val state: VisibleState,
        val duration: Long,
        val recommendations: List<ListItem>?
) {
    /**
     * All three fields take part. Recommendations are compared with List equality, element by
     * element, so two states built from equal lists are equal. hashCode mirrors this and counts a
     * null list as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalRecommendationsState) return false
        if (state != other.state) return false
        if (duration != other.duration) return false
        if (recommendations != other.recommendations) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (recommendations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HorizontalRecommendationsState(state=$state, duration=$duration, recommendations=$recommendations)"
    }
}
