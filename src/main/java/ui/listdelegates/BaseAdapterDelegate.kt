/*
 * Base for adapterdelegates delegates: a subclass gives a layout, a matching rule, optional view
 * setup and a holder factory, and this class wires them into the library's create, match and bind
 * callbacks. Creation inflates the layout unattached, passes it through configureView, then
 * createViewHolder. Binding casts the item and holder to the subclass's types, calls bind2, then
 * gives the view and item to each FilteredItemBinder in listeners. Optional pool settings are
 * applied to the RecyclerView a holder attaches to.
 */
package ui.listdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.injection.BaseViewHolder
import ui.filter.FilteredItemBinder

abstract class BaseAdapterDelegate<AdapterView : View, Model : ListItem, ViewHolder : BaseViewHolder<Model>>
    : AdapterDelegate<List<ListItem>>() {

    @LayoutRes
    protected abstract fun layoutResId(): Int

    abstract fun isForItem(item: ListItem): Boolean

    open fun configureView(view: AdapterView): AdapterView {
        return view
    }
    abstract fun createViewHolder(view: AdapterView): ViewHolder

    private val listeners = mutableListOf<FilteredItemBinder>()

    /**
     * Zero by default, which leaves the pool untouched.
     */
    private var poolSize = 0
    private var recycleChildrenOnDetach = false
    /**
     * Lets pool settings be applied once per list; a holder attaching under a different
     * RecyclerView applies them again there.
     */
    private var poolConfiguredFor: RecyclerView? = null

    /**
     * How many views of this delegate's type the list keeps for reuse, and whether its layout
     * manager hands its views back to the pool when the list is detached (so lists sharing one
     * pool reuse them). Applied to the list the first holder is attached to.
     */
    protected fun setPoolSize(size: Int, recycleOnDetach: Boolean) {
        poolSize = size
        recycleChildrenOnDetach = recycleOnDetach
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Views whose parent is not a RecyclerView are skipped.
        val recyclerView = holder.itemView.parent as? RecyclerView ?: return
        if (poolSize > 0 && poolConfiguredFor !== recyclerView) {
            poolConfiguredFor = recyclerView
            // The limit is keyed by this holder's view type, so other types in the same pool keep
            // their own limits.
            recyclerView.recycledViewPool.setMaxRecycledViews(holder.itemViewType, poolSize)
            (recyclerView.layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = recycleChildrenOnDetach
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateView(parent: ViewGroup): AdapterView {
        val inflater = LayoutInflater.from(parent.context)
        // RecyclerView attaches the view itself, hence false; a layout whose root is not an
        // AdapterView fails the cast.
        return inflater.inflate(layoutResId(), parent, false) as AdapterView
    }

    /**
     * Final, so subclasses decide per item and cannot look at neighbouring positions.
     */
    final override fun isForViewType(items: List<ListItem>, position: Int) = isForItem(items[position])

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder,
                   payloads: MutableList<Any>) {
        // Only isForItem keeps items of other types away from this cast.
        val item = items[position] as Model
        val concreteHolder = holder as ViewHolder
        concreteHolder.bind2(item)
        dispatchItemBound(holder.itemView, item)
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = inflateView(parent)
        val configuredView = configureView(inflatedView)
        return createViewHolder(configuredView)
    }

    open fun dispatchItemBound(view: View, item: ListItem) {
        for (filteredItemBinder in listeners) {
            filteredItemBinder.bindIfAllowed(view, item)
        }
    }
}
