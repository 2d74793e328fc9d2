/*
 * Binds PreviewTitleBlock items to the item_label layout, putting the block title into labelText.
 */
package app.article.blocks

import androidx.appcompat.widget.AppCompatTextView
import app.binding.ItemLabelBinding
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.PreviewTitleBlock
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class PreviewTitleDelegate : BaseAdapterDelegate<AppCompatTextView, PreviewTitleBlock, PreviewTitleDelegate.PreviewTitleViewHolder>() {

    override fun layoutResId() = R.layout.item_label

    /**
     * Matches by Kotlin type check rather than by ListType, so any PreviewTitleBlock is claimed
     * whatever its type value.
     */
    override fun isForItem(item: ListItem) = item is PreviewTitleBlock

    override fun createViewHolder(view: AppCompatTextView) = PreviewTitleViewHolder(ItemLabelBinding.bind(view))

    class PreviewTitleViewHolder(private val binding: ItemLabelBinding) : BaseViewHolder<PreviewTitleBlock>(binding.root) {

        override fun onBind(model: PreviewTitleBlock) {
            binding.labelText.text = model.title
        }
    }
}
