/*
 * Adapter delegate for ad blocks placed at the bottom of an article, using a single fixed footer
 * layout. Its holder is built the same way as the default ad delegate's. The footer binding's
 * root, ad container and content group are wrapped in an AdsViewWrapper and passed with the shared
 * banner array and removal callback.
 */
package com.caldarel.android.ui.screens.article_details.blocks_delegates

import android.view.View
import android.widget.FrameLayout

import androidx.collection.SparseArrayCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.managers.ads.BannerHolder
import com.caldarel.android.databinding.ItemArticleAdBannerFooterBinding
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.ui.screens.article_details.blocks_delegates.holders.AdsArticleArticleHolder
import com.caldarel.android.ui.screens.article_details.blocks_delegates.holders.AdsViewWrapper
import com.caldarel.android.ui.screens.article_details.models.Block

class ArticleAdsBannerFooterDelegateArticle(
    private val ads: SparseArrayCompat<BannerHolder>,
    private val onBannerRemoveCallback: (Block) -> Unit
) : BaseAdapterDelegate<View, Block, AdsArticleArticleHolder>() {

    /**
     * Both the regular and the test bottom subtypes share this footer layout, and any other ADS
     * subtype is left to other delegates.
     */
    override fun isForViewType(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.ADS &&
                (item.subtype == Block.BlockSubtype.ADS_BOTTOM_TEST
                    || item.subtype == Block.BlockSubtype.ADS_BOTTOM)

    /**
     * There is no remote background switch here, so the binding always matches the one layout
     * returned by layoutResId.
     */
    override fun createViewHolder(view: View): AdsArticleArticleHolder {
        val binding = ItemArticleAdBannerFooterBinding.bind(view)
        val wrapper = object : AdsViewWrapper {
            override val root: ConstraintLayout = binding.root
            override val adsContainer: FrameLayout = binding.adsContainer
            override val content: Group = binding.content
        }
        return AdsArticleArticleHolder(wrapper, ads, onBannerRemoveCallback)
    }

    override fun layoutResId(): Int {
        return R.layout.item_article_ad_banner_footer
    }
}
