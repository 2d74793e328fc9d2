/*
 * Adapter base for one ListType: it claims positions whose item type equals listType, creates
 * BindingViewHolder instances from obtainBinding and binds each item through the binding's item
 * variable. A holder receives the action listener held when it is created, so holders built before
 * setActionListener keep the earlier value, which is null by default.
 */
package app.injection

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.caldarel.android.ui.common.ListType

abstract class TypedItemAdapter : CachedBindingAdapter {
    private var actionListener: Any? = null

    constructor(context: Context) : super(context)

    /**
     * Also pre-inflates inflatePreFetchCount bindings for the given list.
     */
    constructor(context: Context, list: RecyclerView, inflatePreFetchCount: Int) : super(context) {
        initCache(list, inflatePreFetchCount)
    }

    protected abstract val listType: ListType

    fun initCache(list: RecyclerView, inflatePreFetchCount: Int = 3) {
        preInflate(inflatePreFetchCount, list)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position].type == listType
    }

    /**
     * Payloads are ignored and every bind is a full one; the cast assumes the holder came from
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(items: List<ListItem>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (viewHolder as BindingViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(obtainBinding(parent), actionListener)
    }

    fun setActionListener(actionListener: Any?) {
        this.actionListener = actionListener
    }
}
