/*
 * Joins the paging library's diffing adapter with an adapter-delegates manager. The paged list
 * supplies and diffs the items, while the delegates pick each position's view type, create and
 * bind holders, and receive recycle and attach events. An item that no added delegate accepts
 * makes the manager throw, so delegates must be added before any items are shown.
 */
package com.caldarel.android.ui.utils.paging

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import app.injection.ItemDiffCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * A paged list of items, each shown by the first added delegate that takes it.
 */
class ListItemPagedAdapter : PagedListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Typed on the whole list, so each delegate receives the list and a position rather than a
     * single item.
     */
    private val delegatesManager = AdapterDelegatesManager<List<ListItem>>()

    fun addDelegate(delegate: AdapterDelegate<List<ListItem>>) {
        delegatesManager.addDelegate(delegate)
    }

    /**
     * The delegates see the items loaded so far; placeholders are off, so there are no gaps.
     */
    private fun loadedItems(): List<ListItem> = currentList.orEmpty()

    /**
     * getItemViewType and onBindViewHolder both pass loadedItems, so a position names the same
     * item in both.
     */
    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(loadedItems(), position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Asking for the item lets the paged list load the next page when it nears the end.
        getItem(position)
        delegatesManager.onBindViewHolder(loadedItems(), position, holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegatesManager.onViewRecycled(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegatesManager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = delegatesManager.onViewDetachedFromWindow(holder)
}
