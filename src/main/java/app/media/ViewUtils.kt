/*
 * Hidden views are set to GONE, not INVISIBLE, so they also give up their space in the layout.
 */
package app.media

import android.view.View

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
