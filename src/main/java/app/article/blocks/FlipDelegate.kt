/*
 * Binds HTML blocks of FLIP subtype to a FlipItemView, which is itself the holder's root view. The
 * item_flip layout's root must therefore be a FlipItemView, because createViewHolder receives the
 * view with that type.
 */
package app.article.blocks

import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.FlipItemView
import ui.listdelegates.BaseAdapterDelegate

class FlipDelegate : BaseAdapterDelegate<FlipItemView, Block, FlipDelegate.FlipHolder>() {

    override fun layoutResId() = R.layout.item_flip

    override fun isForItem(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.HTML && item.subtype == Block.BlockSubtype.FLIP

    override fun createViewHolder(view: FlipItemView) = FlipHolder(view)

    inner class FlipHolder(private val flipView: FlipItemView) : BaseViewHolder<Block>(flipView) {

        override fun onBind(model: Block) {
            // Rendering is left entirely to the view and repeats on every bind with the new block.
            flipView.setupBlock(model)
        }
    }
}
