/*
 * Fallback for adapterdelegates when no other delegate claims an item. It creates an empty Space
 * as the row and logs the item's type name each time such a row is bound, so the list keeps
 * working and the unmatched type shows up in the log.
 */
package ui.listdelegates

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import debug.Logger

class UnsupportedItemDelegate : AbsFallbackAdapterDelegate<List<ListItem>>() {

    protected override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val emptyView = Space(parent.getContext())
        return UnsupportedViewHolder(emptyView)
    }

    protected override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder,
                             payloads: MutableList<Any>) {
        // Binding only logs: the view shows nothing for the item.
        Logger.log("Unsupported item in list type=" + items[position].type.name)
    }

    private class UnsupportedViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
