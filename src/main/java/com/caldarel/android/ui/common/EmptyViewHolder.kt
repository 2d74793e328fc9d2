/*
 * onBind does nothing, so the view looks the same for every model bound to it.
 */
package com.caldarel.android.ui.common

import android.view.View
import app.core.ListItem

/**
 * A holder for views that show no item data; binding only stores the model.
 */
class EmptyViewHolder<Model : ListItem>(itemView: View) : BaseViewHolder<Model>(itemView) {

    override fun onBind(model: Model) = Unit
}
