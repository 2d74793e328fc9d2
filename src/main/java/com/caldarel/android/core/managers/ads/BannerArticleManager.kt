/*
 * Keeps pools of MoPub banner holders keyed by list position for an article screen: it preloads
 * the first in-read positions, hands holders out as items bind, and takes them back as items
 * recycle. Nothing happens on refresh until setInReadSlots has received a non-empty list. The
 * memory check, run at construction and on each refresh, sets how many positions are preloaded (1
 * or 2) and whether recycled holders are kept or destroyed.
 */
package com.caldarel.android.core.managers.ads

import androidx.collection.SparseArrayCompat
import com.caldarel.android.App
import com.caldarel.android.core.model.AdId
import com.caldarel.android.utils.AndroidUtils
import com.mopub.mobileads.factories.MoPubViewFactory
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerArticleManager @Inject constructor() {

    private var ready = false

    private var memoryNormal = false

    /**
     * Positive keys are in-read positions, -1 is the bottom slot and -2 is the bottom test slot.
     */
    private val pools = SparseArrayCompat<LinkedList<BannerHolder>>()

    private lateinit var mBottomTestSlot: AdId
    private lateinit var mBottomSlot: AdId
    private lateinit var mInReadSlots: List<AdId>

    private var preloadCount = 1

    //first inRead always at 1
    //bottom work with mBottomSlot
    init {
        updateMemoryState()
    }

    private fun fillPool(position: Int, slot: AdId) {
        val pool = pools[position] ?: run {
            val newPool = LinkedList<BannerHolder>()
            pools.put(position, newPool)
            newPool
        }
        // A pool that already has a holder only reloads its first one, so repeated preloads of a
        // position add nothing.
        pool.firstOrNull()?.let { holder ->
            holder.load()
        } ?: run {
            pool.add(createHolder(slot))
        }
    }

    private fun updateMemoryState() {
        memoryNormal = AndroidUtils.getMemoryState(App.getContext()) == AndroidUtils.MemoryState.Normal
        preloadCount = if (AndroidUtils.canPreloadMore(App.getContext())) 2 else 1
    }

    private fun createHolder(slot: AdId): BannerHolder {
        return BannerHolder(MoPubViewFactory.create(App.getContext()), slot)
    }

    /**
     * With three in-read slots, position 4 gives (4 - 1) % 3 = 0 and reuses the first slot.
     */
    private fun slotFor(position: Int) = when (position) {
        -1 -> mBottomSlot
        -2 -> mBottomTestSlot
        else -> mInReadSlots[(position - 1) % mInReadSlots.size]
    }

    private fun preloadAll() {
        (1..preloadCount).forEach { position ->
            preloadPosition(position)
        }
    }

    private fun preloadPosition(position: Int) {
        fillPool(position, slotFor(position))
    }

    private fun trimPools() {
        (0 until pools.size()).forEach { index ->
            val position = pools.keyAt(index)
            val pool = pools.valueAt(index)
            if (pool.isEmpty()) {
                return@forEach
            }
            // A pool keeps at most one loaded holder, and only for a preloaded position while
            // memory is normal.
            val savedHolder = when {
                memoryNormal &&
                        position in 1..preloadCount -> {
                    pool.firstOrNull {
                        it.status == BannerStatus.Loaded
                    }
                }
                else -> {
                    null
                }
            }

            pool.forEach {
                if (it != savedHolder) {
                    it.destroy()
                }
            }
            pool.clear()
            savedHolder?.let { pool.add(it) }
        }

    }

    fun refresh() {
        if (!ready) return
        updateMemoryState()
        //if not in use it -> release all
        trimPools()
        //preload
        preloadAll()
    }

    fun releaseHolder(adapterPosition: Int, holder: BannerHolder) {
        holder.destroy()
    }

    fun obtainHolder(adapterPosition: Int, bannerPosition: Int): BannerHolder {
        //prepare
        when {
            // From the preload count onward, each bind preloads the position preloadCount ahead; a
            // first banner below the top preloads the bottom slot instead.
            bannerPosition >= preloadCount -> {
                preloadPosition(adapterPosition + preloadCount)
            }
            bannerPosition == 0 && adapterPosition > 0 -> {
                preloadPosition(-1)
            }
        }

        val planned = pools[adapterPosition]

        // Prefers a pooled holder and otherwise creates one for this position's slot; either way
        // load is called before it is returned.
        val new = planned?.pollFirst()?.also {
            it.load()
        } ?: createHolder(slotFor(adapterPosition)).also {
            it.load()
        }

        // Refills a preloaded position right after it is taken, so the next bind there finds a
        // holder.
        if (adapterPosition in 1..preloadCount) {
            preloadPosition(adapterPosition)
        }
        return new
    }

    fun recycleHolder(adapterPosition: Int, banner: BannerHolder) {
        banner.pause()
        if (memoryNormal) {
            val planned = pools[adapterPosition]
            // A banner is pooled only if a pool already exists for its position; otherwise it is
            // destroyed.
            planned?.add(banner) ?: banner.destroy()
        } else {
            banner.destroy()
        }
    }

    fun setBottomSlot(slot: AdId) {
        mBottomSlot = slot
    }

    fun setBottomTestSlot(slot: AdId) {
        mBottomTestSlot = slot
    }

    fun setInReadSlots(slots: List<AdId>) {
        // An empty list leaves the manager not ready.
        if (slots.isEmpty()) return
        mInReadSlots = slots
        preloadAll()
        ready = true
    }

    fun isReady() = ready

    companion object
}
