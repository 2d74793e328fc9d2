/*
 * Adds vertical gaps to the list. The companion's createModel turns a dimension resource into a
 * pixel height wrapped in a SpaceModel, and the holder applies that height as the Space view's
 * minimum height.
 */
package app.article.blocks

import android.widget.Space
import androidx.annotation.DimenRes
import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate

class SpaceDelegate : BaseAdapterDelegate<Space, SpaceDelegate.SpaceModel, SpaceDelegate.SpaceHolder>() {

    companion object SpaceModelFactory {
        // Builds a spacer item whose height is taken from the given dimension resource.
        fun createModel(@DimenRes heightId: Int): ListItem {
            // getDimensionPixelSize converts to whole pixels, for example 8dp at density 2 gives
            // 16.
            return SpaceModel(
                size = App.context().resources.getDimensionPixelSize(heightId)
            )
        }
    }

    override fun layoutResId() = R.layout.list_item_divider

    /**
     * Matches every item of Space type, so SpaceModel is the only item this delegate expects.
     */
    override fun isForItem(item: ListItem) = item.type == ListType.Space

    override fun createViewHolder(view: Space) = SpaceHolder(view)

    class SpaceHolder(spaceView: Space) : BaseViewHolder<SpaceModel>(spaceView) {

        override fun onBind(model: SpaceModel) {
            // As a minimum, this lets taller content still expand the row.
            itemView.minimumHeight = model.size
        }

    }

    class SpaceModel(val size: Int) : ListItem {
        override fun isSame(item: ListItem): Boolean {
            // Identity only, so two spacers of the same size still count as different items.
            return this === item
        }

        override fun isSameContent(item: ListItem): Boolean {
            // Once identity matches, content never differs, so a spacer is never rebound for a
            // content change.
            return true
        }

        override val type: ListType
            get() = ListType.Space
    }
}
