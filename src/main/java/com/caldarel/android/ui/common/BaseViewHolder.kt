package com.caldarel.android.ui.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem

/**
 * A wrapper for View that it will not give children views to access
 * if necessary to access it then return in children [.itemView]
 */
abstract class BaseViewHolder<Model : ListItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val context: Context
        get() = itemView.context


    /**
     * Null until the first bind, so getModel() throws until then.
     */
    private var model: Model? = null

    /**
     * Receives a model and saves it
     */
    fun bind(model: Model) {
        // Stored before onBind so implementations can call getModel() inside it.
        this.model = model
        onBind(model)
    }

    /**
     * Implementation of the receipt the incoming model
     */
    protected abstract fun onBind(model: Model)

    /**
     * Provide received the incoming model
     */
    protected fun getModel() = model!!

}
