/*
 * Interface that receives a click on a given view.
 */
package app.injection

import android.view.View

interface ViewClickListener {
    fun onViewClick(view: View)
}
