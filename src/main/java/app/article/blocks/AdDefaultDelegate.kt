/*
 * Claims ADS blocks of subtype DEFAULT, inflating ad_item and building an AdViewHolder from its
 * root, adsView and content views plus the shared ad slot map and removal callback.
 */
package app.article.blocks

import android.view.View
import androidx.collection.SparseArrayCompat
import app.article.ads.AdViewHolder
import app.binding.AdItemBinding
import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.AdSlotHolder
import com.caldarel.android.ui.screens.article_details.models.Block
import ui.listdelegates.BaseAdapterDelegate
import app.core.ListItem

class AdDefaultDelegate constructor(
    private val ads: SparseArrayCompat<AdSlotHolder>,
    private val onBannerRemoveCallback: (Block) -> Unit
) : BaseAdapterDelegate<View, Block, AdViewHolder>() {
    override fun createViewHolder(view: View): AdViewHolder {
        val binding = AdItemBinding.bind(view)
        return AdViewHolder(binding.root, binding.adsView, binding.content, ads, onBannerRemoveCallback)
    }
    override fun layoutResId() = R.layout.ad_item
    override fun isForItem(item: ListItem): Boolean {
        // Both blockType and subtype must match, so an ADS_BOTTOM block falls to AdBottomDelegate
        // instead of this one.
        return item is Block && item.blockType == Block.BlockType.ADS && item.subtype == Block.BlockSubtype.DEFAULT
    }
}
