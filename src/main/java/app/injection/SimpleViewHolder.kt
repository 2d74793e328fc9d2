/*
 * Holder with an empty onBind, for rows that need no model data.
 */
package app.injection

import android.view.View
import app.core.ListItem

open class SimpleViewHolder<Model : ListItem>(itemView: View) : BaseViewHolder<Model>(itemView) {
    override fun onBind(model: Model) {}
}
