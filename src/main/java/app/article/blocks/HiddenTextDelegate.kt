/*
 * Binds HTML blocks of HIDDEN_TEXT subtype through the item_hidden_text layout. The holder wraps
 * the view in a HiddenTextBinding and passes the whole block to the bound textView's setupBlock on
 * every bind.
 */
package app.article.blocks

import android.view.View
import app.binding.HiddenTextBinding
import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import ui.listdelegates.BaseAdapterDelegate

class HiddenTextDelegate : BaseAdapterDelegate<View, Block, HiddenTextDelegate.HiddenTextHolder>() {

    override fun layoutResId() = R.layout.item_hidden_text

    override fun isForItem(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.HTML && item.subtype == Block.BlockSubtype.HIDDEN_TEXT

    override fun createViewHolder(view: View) = HiddenTextHolder(HiddenTextBinding.bind(view))

    class HiddenTextHolder(private val item: HiddenTextBinding) : BaseViewHolder<Block>(item.root) {

        override fun onBind(model: Block) {
            item.textView.setupBlock(model)
        }
    }
}
