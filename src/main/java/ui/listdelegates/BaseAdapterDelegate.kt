package ui.listdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.injection.BaseViewHolder
import ui.filter.FilteredItemBinder

/**
 * Subclasses supply the layout, the item match and the holder; the shared code inflates,
 * configures, binds and then notifies the item binders.
 */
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

    @Suppress("UNCHECKED_CAST")
    private fun inflateView(parent: ViewGroup): AdapterView {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot false gives the view the parent's layout params without adding it to the
        // parent. The cast is unchecked, so a wrong root type fails only where AdapterView is
        // used.
        return inflater.inflate(layoutResId(), parent, false) as AdapterView
    }

    final override fun isForViewType(items: List<ListItem>, position: Int) = isForItem(items[position])

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder,
                   payloads: MutableList<Any>) {
        // Both casts are unchecked and hold only when the item and holder belong to this delegate.
        val item = items[position] as Model
        val concreteHolder = holder as ViewHolder
        concreteHolder.bind(item)
        // Binders run after bind, so they see the view already filled with this item.
        dispatchItemBound(holder.itemView, item)
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflatedView = inflateView(parent)
        // configureView runs once per inflated view, before the holder exists, not on every bind.
        val configuredView = configureView(inflatedView)
        return createViewHolder(configuredView)
    }

    open fun dispatchItemBound(view: View, item: ListItem) {
        for (filteredItemBinder in listeners) {
            filteredItemBinder.bindIfAllowed(view, item)
        }
    }
}
