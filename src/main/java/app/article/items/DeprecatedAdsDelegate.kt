/*
 * Renders list items of type AppDeprecated as a static row inflated from the deprecated ad layout.
 * Its view holder declares no members of its own.
 */
package app.article.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import app.core.ListItem
import delegates.DeprecatedBaseDelegate
import holders.DeprecatedBaseViewHolder

class DeprecatedAdsDelegate : DeprecatedBaseDelegate() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflate(R.layout.item_ad_deprecated, parent)
        return DeprecatedViewHolder(view)
    }

    /**
     * Matching reads the item at the given position, so the position must be within the list.
     */
    override fun matches(items: List<ListItem>, position: Int): Boolean =
        items[position].type == ListType.AppDeprecated

    inner class DeprecatedViewHolder(itemView: View) : DeprecatedBaseViewHolder(itemView)
}
