/*
 * Callbacks for a view that is shown, hidden, clicked, long-clicked or recycled.
 */
package notification.sender

import android.view.View

interface ViewEventListener {
    fun onViewShown(view: View)
    fun onViewHidden(view: View)
    fun onViewClicked(view: View)
    fun onViewLongClicked(view: View)
    fun onViewRecycled(view: View)
}
