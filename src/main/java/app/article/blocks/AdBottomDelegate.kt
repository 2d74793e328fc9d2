/*
 * Claims ADS blocks of subtype ADS_BOTTOM for the article list, inflating ad_layout and building
 * an AdViewHolder that shares the delegate's ad slot map and banner-removal callback.
 */
package app.article.blocks

import android.view.View
import androidx.collection.SparseArrayCompat
import app.article.ads.AdViewHolder
import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.AdSlotHolder
import com.caldarel.android.ui.screens.article_details.models.Block
import ui.listdelegates.BaseAdapterDelegate
import app.binding.AdLayoutBinding
import app.core.ListItem

class AdBottomDelegate constructor(
    private val ads: SparseArrayCompat<AdSlotHolder>,
    private val onBannerRemoveCallback: (Block) -> Unit
) : BaseAdapterDelegate<View, Block, AdViewHolder>() {
    override fun createViewHolder(view: View): AdViewHolder {
        val binding = AdLayoutBinding.bind(view)
        // binding.adsView fills both view arguments here, whereas AdDefaultDelegate passes adsView
        // and content separately.
        return AdViewHolder(binding.root, binding.adsView, binding.adsView, ads, onBannerRemoveCallback)
    }
    override fun layoutResId() = R.layout.ad_layout
    override fun isForItem(item: ListItem): Boolean {
        return item is Block && item.blockType == Block.BlockType.ADS && item.subtype == Block.BlockSubtype.ADS_BOTTOM
    }
}
