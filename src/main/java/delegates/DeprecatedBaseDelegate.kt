/*
 * Base for list rows whose view is fixed: subclasses say which positions they take and how to
 * build the holder, and binding does nothing.
 */
package delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * A list row that shows a fixed view and binds no item data, such as the "update the app" card.
 */
abstract class DeprecatedBaseDelegate : AdapterDelegate<List<ListItem>>() {

    abstract fun matches(items: List<ListItem>, position: Int): Boolean

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the layout params are read.
     */
    protected fun inflate(@LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /**
     * The framework overrides are final, so subclasses only supply matches and createViewHolder.
     */
    final override fun isForViewType(items: List<ListItem>, position: Int) = matches(items, position)

    final override fun onCreateViewHolder(parent: ViewGroup) = createViewHolder(parent)

    final override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder,
                                        payloads: MutableList<Any>) = Unit
}
