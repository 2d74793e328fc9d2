/*
 * Shows a banner ad in an article block row and keeps loaded banners in a shared sparse array
 * keyed by slot, so a rebound holder can reuse a banner instead of requesting a new one. On bind,
 * the holder drops any banner it no longer owns, then takes the stored banner for the slot or
 * obtains one from the injected manager, attaches it and reacts to its status. Later load or
 * failure callbacks go through the same handlers: a load shows the content and stores the banner,
 * and a failure releases it and reports the block through the removal callback.
 */
package com.caldarel.android.ui.screens.article_details.blocks_delegates.holders

import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.BannerArticleManager
import com.caldarel.android.core.managers.ads.BannerHolder
import com.caldarel.android.core.managers.ads.BannerStatus
import com.caldarel.android.ui.common.BaseViewHolder
import com.caldarel.android.ui.screens.article_details.models.Block
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import javax.inject.Inject

internal class AdsArticleArticleHolder(
    private val view: AdsViewWrapper,
    private val adsStorage: SparseArrayCompat<BannerHolder>,
    private val onBannerRemoveCallback: (Block) -> Unit
) : BaseViewHolder<Block>(view.root()), MoPubView.BannerAdListener {

    @Inject
    lateinit var adsManager: BannerArticleManager

    /**
     * Slot key of the bound block, set from getSlotIndex each time a bind attaches a banner.
     */
    private var slotIndex = 0
    private var currentBanner: BannerHolder? = null

    init {
        App.component().inject(this)
    }

    private fun setBannerVisible(isVisible: Boolean) {
        view.contentView().visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Bottom banners are stored under fixed negative keys
    private fun getSlotIndex(block: Block) = when(block.subtype) {
        Block.BlockSubtype.ADS_BOTTOM -> -1
        Block.BlockSubtype.ADS_BOTTOM_TEST -> -2
        else -> block.slotIndex
    }

    private fun handleBannerFailed() {
        removeBanner(slotIndex)
    }

    private fun handleBannerLoaded() {
        setBannerVisible(true)
        // Stored under the current slot, so a later bind for the same slot picks this banner up
        // from adsStorage.
        adsStorage.put(slotIndex, currentBanner)
    }

    private fun removeCurrentBanner() {
        currentBanner?.let { banner ->
            view.bannerContainer().removeAllViews()
            banner.clear()
        }
    }

    /**
     * Does nothing when no banner is attached. The storage entry is removed by the bound model's
     * slot, while the manager receives the index argument.
     */
    private fun removeBanner(index: Int) {
        currentBanner?.let { banner ->
            adsStorage.remove(getSlotIndex(model))

            setBannerVisible(false)
            view.bannerContainer().removeAllViews()
            adsManager.releaseHolder(index, banner)
            currentBanner = null
            onBannerRemoveCallback.invoke(model)
        }
    }

    private fun setupBanner(banner: BannerHolder) {
        currentBanner = banner

        view.bannerContainer().addView(banner.layout())
        banner.setListener(this)
        when(banner.status()) {
            BannerStatus.Loading -> setBannerVisible(false)
            BannerStatus.Loaded -> handleBannerLoaded()
            BannerStatus.Error -> handleBannerFailed()
            else -> {}
        }
    }

    private fun bindBanner(item: Block) {
        val frame = view.bannerContainer()
        val banner = currentBanner
        // Leaves the banner as it is when it is still inside this container and the block maps to
        // the same slot, e.g. a rebind of ADS_BOTTOM with slot -1 already attached.
        if (banner != null && banner.layout().parent == frame && slotIndex == getSlotIndex(item)) {
            return
        } else {
            removeCurrentBanner()
        }

        slotIndex = getSlotIndex(item)
        // A stored banner may still be inside another holder's container, so it is detached from
        // that parent before it is added here.
        var newBanner = adsStorage.get(slotIndex)
        if (newBanner != null) {
            with(newBanner) {
                val parent = layout().parent as ViewGroup?
                parent?.removeView(layout())
            }
        } else {
            newBanner = adsManager.obtainHolder(slotIndex, item.specialInfo.adsCountAfter)
        }

        setupBanner(newBanner)
    }

    override fun onBind(item: Block) {
        bindBanner(item)
    }

    override fun onBannerLoaded(banner: MoPubView) {
        handleBannerLoaded()
    }

    override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
        handleBannerFailed()
    }

    override fun onBannerClicked(banner: MoPubView) {}
    override fun onBannerExpanded(banner: MoPubView) {}
    override fun onBannerCollapsed(banner: MoPubView) {}
}
