/*
 * A base for list delegates built on data-binding layouts. Subclasses name the layout, choose
 * their items, and build and bind holders; the AdapterDelegate callbacks only forward to those
 * abstract methods. createBinding inflates a holder's layout, and attachView registers the
 * delegate with the list.
 */
package com.caldarel.android.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate whose views are data-binding layouts inflated from [layoutId].
 */
abstract class BaseBindingAdapterDelegate(protected val context: Context) : AdapterDelegate<List<ListItem>>() {

    protected abstract val layoutId: Int

    abstract fun isForItem(items: List<ListItem>, position: Int): Boolean

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>)

    /**
     * Inflated with the constructor's context rather than the parent's, and not attached, since
     * RecyclerView adds holder views itself.
     */
    protected fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false)

    /**
     * Adds this delegate to the RecyclerView's [CompositeAdapter] and keeps [viewTypeCount]
     * detached views ready for reuse.
     */
    protected fun attachView(viewTypeCount: Int, recyclerView: RecyclerView) {
        (recyclerView.adapter as CompositeAdapter).addDelegate(this)
        // There is one cache size for the whole RecyclerView, so each delegate attached overwrites
        // the value the one before set. The adapter must already be a CompositeAdapter, or the
        // cast above throws.
        recyclerView.setItemViewCacheSize(viewTypeCount)
    }

    override fun isForViewType(items: List<ListItem>, position: Int) = isForItem(items, position)

    override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        bindViewHolder(items, position, holder, payloads)
}
