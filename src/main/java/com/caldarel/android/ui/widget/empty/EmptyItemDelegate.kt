/*
 * Routes list items tagged ListType.EmptyList to an empty-state row: isForViewType claims them,
 * onCreateViewHolder inflates the row into an EmptyListItemHolder, and onBindViewHolder hands the
 * item to that holder.
 */
package com.caldarel.android.ui.widget.empty

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ListItem
import com.caldarel.android.databinding.ItemEmptyListBinding
import com.caldarel.android.ui.common.ListType
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class EmptyItemDelegate : AbsListItemAdapterDelegate<EmptyItem, ListItem, EmptyListItemHolder>() {
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        // Matching uses the type tag alone, but the delegate base class passes the item on as
        // EmptyItem, so every item tagged EmptyList must be an EmptyItem.
        return item.type == ListType.EmptyList
    }

    override fun onBindViewHolder(item: EmptyItem, holder: EmptyListItemHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmptyListItemHolder {
        val binding = ItemEmptyListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyListItemHolder(binding)
    }
}
