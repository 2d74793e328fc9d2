package com.caldarel.android.ui.utils.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.core.ListItem
import app.injection.ItemDiffCallback
import java.util.LinkedList

class CompositeAdapter(private val adapterList: AdapterList? = null) : AsyncListDifferDelegationAdapter<ListItem>(ItemDiffCallback()), ItemsListener {

	private val delegates = LinkedList<AdapterDelegate<List<ListItem>>>()
	private var detached = false

	init {
		// Registers itself so that list changes reach onItemsChanged.
		adapterList?.setListener(this)
	}

	override fun onItemsChanged(items: List<ListItem>?) {
		// Updates that arrive while detached from the RecyclerView are dropped, not queued.
		if (!detached) setItems(items)
	}

	fun addDelegate(delegate: AdapterDelegate<List<ListItem>>) {
		delegatesManager.addDelegate(delegate)
		delegates.add(delegate)
	}

	fun removeDelegate(delegate: AdapterDelegate<List<ListItem>>) {
		delegatesManager.removeDelegate(delegate)
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		detached = false
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
		super.onBindViewHolder(holder, position, payloads)
		// Each bound position is reported as the last visible one, and this drives the page list's
		// prefetch check.
		adapterList?.onItemCountChanged(position)
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		detached = true
	}
}
