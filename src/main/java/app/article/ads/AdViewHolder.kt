/*
 * Binds one article ad block to an ad slot holder and reacts to the holder's callbacks. onBind
 * registers this view holder as the slot's listener; a native ad or banner is shown and then the
 * content, while a failure drops the cached holder, releases it and passes the block to
 * onBannerRemoveCallback. The ads map comes from the owner, so holders outlive recycled view
 * holders.
 */
package app.article.ads

import android.view.View
import androidx.collection.SparseArrayCompat
import app.injection.BaseViewHolder
import com.caldarel.android.core.managers.ads.AdSlotHolder
import com.caldarel.android.core.managers.ads.AdSlotListener
import com.caldarel.android.core.managers.ads.AdSlotManager
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ad.AdCompositeView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows the ad of one ad block in an article. The slot holders are kept in ads by slot, so a block
 * bound again finds its ad; the bottom block is slot -1. The block stays hidden until its ad
 * arrives, and a slot that ends without an ad is released and its block removed.
 */
class AdViewHolder(
    root: View,
    private val adsView: AdCompositeView,
    private val content: View,
    private val ads: SparseArrayCompat<AdSlotHolder>,
    private val onBannerRemoveCallback: (Block) -> Unit
) : BaseViewHolder<Block>(root), AdSlotListener {

    private var slotHolder: AdSlotHolder? = null

    private fun slotOf(block: Block) =
        if (block.subtype == Block.BlockSubtype.ADS_BOTTOM) -1 else block.slotIndex

    override fun onBind(model: Block) {
        // A recycled view holder may still be listening to the slot of its previous block, so it
        // detaches before binding the new one.
        slotHolder?.detach()
        content.visibility = View.GONE
        adsView.hideAds()
        val slot = slotOf(model)
        // A slot already in ads is reused; otherwise one is acquired and cached, so binding slot 2
        // twice acquires only once.
        val holder = ads[slot] ?: AdSlotManager.acquire(slot, model.specialInfo.adsCountAfter)
            ?.also { ads.put(slot, it) }
        slotHolder = holder
        // Until the ads are set up there is no slot to wait for.
        if (holder != null) holder.attachListener(this) else onAdFailed()
    }

    private fun showContent() {
        content.visibility = View.VISIBLE
        slotHolder?.markReported()
    }

    override fun onNativeAdReady(nativeAd: NativeAd) {
        adsView.showNative(nativeAd)
        showContent()
    }

    override fun onBannerReady(adView: AdView) {
        adsView.showBanner(adView)
        showContent()
    }

    override fun onAdFailed() {
        val block = requireModel()
        // Removing the cached holder makes a later bind of the same slot acquire a new one instead
        // of reusing the released holder.
        ads.remove(slotOf(block))
        slotHolder?.let(AdSlotManager::releaseHolder)
        // Cleared so the next onBind does not detach from a holder already released.
        slotHolder = null
        onBannerRemoveCallback(block)
    }
}
