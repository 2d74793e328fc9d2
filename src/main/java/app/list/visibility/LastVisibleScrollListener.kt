/*
 * Reports the last visible and last fully visible positions of a RecyclerView to optional
 * listeners, but only during scrolls with positive dy, and only when a position differs from the
 * one last reported. Each listener has its own stored position.
 */
package app.list.visibility

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LastVisibleScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val lastVisibleListener: LastVisibleListener? = null,
    private val lastCompletelyVisibleListener: LastCompletelyVisibleListener? = null,
) : RecyclerView.OnScrollListener() {

    /**
     * Both stored positions start at 0, so a first position of 0 is never reported.
     */
    private var lastVisiblePosition = 0
    private var lastCompletelyVisiblePosition = 0

    private fun notifyLastVisible() {
        lastVisibleListener?.let { listener ->
            layoutManager.findLastVisibleItemPosition()
                .takeIf { it != lastVisiblePosition }
                ?.let { position ->
                    lastVisiblePosition = position
                    listener.onLastVisible(position)
                }
        }
    }

    private fun notifyLastCompletelyVisible() {
        lastCompletelyVisibleListener?.let { listener ->
            layoutManager.findLastCompletelyVisibleItemPosition()
                .takeIf {
                    it != lastCompletelyVisiblePosition
                }
                ?.let { position ->
                    lastCompletelyVisiblePosition = position
                    listener.onLastCompletelyVisible(position)
                }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls leave the stored positions untouched: with 7 stored, scrolling up to 4
        // and back down to 7 reports nothing.
        if (dy > 0) {
            notifyLastVisible()
            notifyLastCompletelyVisible()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit

}
