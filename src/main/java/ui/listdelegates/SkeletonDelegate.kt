/*
 * Shows placeholder rows for items of type Skeleton. The layout is chosen by the caller, so one
 * class can serve different placeholder shapes, and the SimpleViewHolder adds no bind logic here.
 */
package ui.listdelegates

import android.view.View
import androidx.annotation.LayoutRes
import app.core.ListItem
import com.caldarel.android.core.model.simple.SkeletonItem
import com.caldarel.android.ui.common.ListType
import app.injection.SimpleViewHolder

class SkeletonDelegate(@LayoutRes private val skeletonLayoutId: Int
) : BaseAdapterDelegate<View, SkeletonItem, SimpleViewHolder<SkeletonItem>>() {

    override fun layoutResId(): Int {
        return skeletonLayoutId
    }

    override fun isForItem(item: ListItem): Boolean {
        return item.type == ListType.Skeleton
    }

    override fun createViewHolder(view: View) = SimpleViewHolder<SkeletonItem>(view)
}
