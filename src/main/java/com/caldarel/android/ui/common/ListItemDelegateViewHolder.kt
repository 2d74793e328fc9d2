package com.caldarel.android.ui.common

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

internal class ListItemDelegateViewHolder(private val binding: ViewDataBinding, bindingExtra: Any?) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once per holder, so rebinding never changes the extra.
     */
    init {
        // Binding variable id of the delegate's extra value
        binding.setVariable(19, bindingExtra)
    }

    fun bind(item: Any) {
        // Binding variable id of the bound list item
        binding.setVariable(18, item)
        // Applies the binding now rather than on the next frame, so the view is laid out with the
        // new item.
        binding.executePendingBindings()
    }

}
