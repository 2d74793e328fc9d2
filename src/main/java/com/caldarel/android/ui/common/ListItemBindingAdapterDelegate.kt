package com.caldarel.android.ui.common

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem

abstract class ListItemBindingAdapterDelegate(context: Context) : BaseBindingAdapterDelegate(context) {

    /**
     * Delegate Binding extra variable
     */
    private var bindingExtra: Any? = null

    /**
     * Attaches to the RecyclerView straight away.
     */
    constructor(context: Context, recyclerView: RecyclerView, viewTypeCount: Int) : this(context) {
        attach(recyclerView, viewTypeCount)
    }

    /**
     * Subclass should return View type from {@link ListItem#getType()}
     */
    protected abstract fun getListType(): ListType

    /**
     * Attach this delegate to [RecyclerView]
     */
    fun attach(recyclerView: RecyclerView, viewTypeCount: Int = 3) {
        attachView(viewTypeCount, recyclerView)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The extra is read only when a holder is created, so holders that already exist keep the
        // value they had.
        return ListItemDelegateViewHolder(createBinding(parent), bindingExtra)
    }

    override fun isForItem(items: List<ListItem>, position: Int): Boolean {
        // position must be a valid index into items.
        return items[position].type == getListType()
    }

    /**
     * Payloads are ignored, so every update rebinds the whole item.
     */
    override fun bindViewHolder(
        items: List<ListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ListItemDelegateViewHolder).bind(items[position])
    }

    /**
     * Set this value if you want use extra variable (you must add "extra" variable to <layout> tag )
     */
    fun setBindingExtra(value: Any?) {
        // Affects only holders created after this call.
        bindingExtra = value
    }

}
