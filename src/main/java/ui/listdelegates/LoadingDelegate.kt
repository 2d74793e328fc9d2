/*
 * Shows a progress row for list items of type Loading. The layout defaults to the load-more
 * progress view unless the caller gives another, and the SimpleViewHolder adds no bind logic here.
 */
package ui.listdelegates

import android.view.View
import androidx.annotation.LayoutRes
import app.core.ListItem
import com.caldarel.android.R
import com.caldarel.android.core.model.simple.LoadingItem
import com.caldarel.android.ui.common.ListType
import app.injection.SimpleViewHolder

class LoadingDelegate(
    @LayoutRes private var loadingLayoutId: Int = R.layout.view_load_more_progress
) : BaseAdapterDelegate<View, LoadingItem, SimpleViewHolder<LoadingItem>>() {

    override fun layoutResId(): Int {
        return loadingLayoutId
    }

    override fun isForItem(item: ListItem): Boolean {
        return item.type == ListType.Loading
    }

    override fun createViewHolder(view: View) = SimpleViewHolder<LoadingItem>(view)
}
