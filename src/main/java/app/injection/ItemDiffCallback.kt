/*
 * DiffUtil callback for ListItem: items whose types differ by reference never match; otherwise
 * identity comes from isSame and equality of contents from isSameContent.
 */
package app.injection

import androidx.recyclerview.widget.DiffUtil
import app.core.ListItem

class ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    public override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.type === newItem.type && oldItem.isSameContent(newItem)
    }

    public override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem.type === newItem.type && oldItem.isSame(newItem)
    }
}
