/*
 * Adapter delegate that renders in-article ad blocks of the default subtype, choosing one of three
 * banner layouts from the remote ads background setting. The companion object reads that setting
 * once and derives the layout resource from it. getAdsViewWrapper switches on the same value to
 * pick the matching binding class. Whichever binding is used, its root, ad container and content
 * group are exposed through AdsViewWrapper. AdsArticleArticleHolder then works with the shared
 * banner array and the removal callback without knowing which layout was inflated.
 */
package com.caldarel.android.ui.screens.article_details.blocks_delegates

import android.view.View
import android.widget.FrameLayout

import androidx.collection.SparseArrayCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.caldarel.android.App
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.managers.ads.BannerHolder
import com.caldarel.android.core.managers.remote.AdsBackgroundType
import com.caldarel.android.databinding.ItemArticleAdBannerBinding
import com.caldarel.android.databinding.ItemArticleAdBannerGray1Binding
import com.caldarel.android.databinding.ItemArticleAdBannerGray2Binding
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.ui.screens.article_details.blocks_delegates.holders.AdsArticleArticleHolder
import com.caldarel.android.ui.screens.article_details.blocks_delegates.holders.AdsViewWrapper
import com.caldarel.android.ui.screens.article_details.models.Block

/**
 * The same ads array and removal callback are handed to every holder this delegate creates, so all
 * default ad rows share one banner store.
 */
class ArticleAdsBannerDelegateArticle(
    private val ads: SparseArrayCompat<BannerHolder>,
    private val onBannerRemoveCallback: (Block) -> Unit
) : BaseAdapterDelegate<View, Block, AdsArticleArticleHolder>() {

    /**
     * Only ADS blocks with the DEFAULT subtype land here; the bottom ad subtypes are claimed by
     * the footer delegate instead.
     */
    override fun isForViewType(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.ADS && item.subtype == Block.BlockSubtype.DEFAULT

    /**
     * The branches must mirror those of layoutRes in the companion, because the binding class has
     * to match the layout that was inflated; for example, VAR1 inflates
     * item_article_ad_banner_gray1 and is bound with ItemArticleAdBannerGray1Binding.
     */
    private fun getAdsViewWrapper(view: View): AdsViewWrapper {
        return when (backgroundType) {
            AdsBackgroundType.VAR1 -> {
                val binding = ItemArticleAdBannerGray1Binding.bind(view)
                // An anonymous wrapper hides which generated binding class is in use, so the
                // holder only needs these three views.
                object : AdsViewWrapper {
                    override val root: ConstraintLayout = binding.root
                    override val adsContainer: FrameLayout = binding.adsContainer
                    override val content: Group = binding.content
                }
            }
            AdsBackgroundType.VAR2 -> {
                val binding = ItemArticleAdBannerGray2Binding.bind(view)
                object : AdsViewWrapper {
                    override val root: ConstraintLayout = binding.root
                    override val adsContainer: FrameLayout = binding.adsContainer
                    override val content: Group = binding.content
                }
            }
            else -> {
                val binding = ItemArticleAdBannerBinding.bind(view)
                object : AdsViewWrapper {
                    override val root: ConstraintLayout = binding.root
                    override val adsContainer: FrameLayout = binding.adsContainer
                    override val content: Group = binding.content
                }
            }
        }
    }

    override fun createViewHolder(view: View) =
        AdsArticleArticleHolder(getAdsViewWrapper(view), ads, onBannerRemoveCallback)

    override fun layoutResId(): Int {
        return layoutRes
    }

    companion object {
        /**
         * This value is evaluated once, when the companion is first initialised, and is shared by
         * all instances, so the layout and binding choices stay in step for the life of the
         * process.
         */
        private val backgroundType = App.appComponent().remoteConfigManager.getAdsBackgroundType()

        // The banner layout follows the remotely configured ads background
        private val layoutRes = when (backgroundType) {
            AdsBackgroundType.VAR1 -> R.layout.item_article_ad_banner_gray1
            AdsBackgroundType.VAR2 -> R.layout.item_article_ad_banner_gray2
            else -> R.layout.item_article_ad_banner
        }
    }
}
