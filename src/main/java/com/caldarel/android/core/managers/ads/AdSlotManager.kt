/*
 * Caches prepared AdSlotHolder objects per ad position and builds them ahead of need, with
 * position -1 for the bottom slot. After initialize reads the placement ids and remote type
 * config, acquire takes or builds a position's holder and schedules further preloads.
 * refreshHolders returns loaded but unreported holders to the cache and destroys the rest.
 */
package com.caldarel.android.core.managers.ads

import android.content.Context
import androidx.collection.SparseArrayCompat
import androidx.collection.forEach
import androidx.collection.isNotEmpty
import com.caldarel.android.App
import com.caldarel.android.core.model.AdId
import com.caldarel.android.core.model.AdPlacements
import java.lang.ref.WeakReference
import java.util.LinkedList

object AdSlotManager {
    private var contextRef: WeakReference<Context>? = null

    private var initialized = false
    /**
     * Keyed by position; each list holds ready holders, taken from the front.
     */
    private val holderCache = SparseArrayCompat<LinkedList<AdSlotHolder>>()
    private lateinit var bannerSlots: List<AdId>
    private lateinit var nativeSlots: List<AdId>
    private lateinit var bottomBannerSlot: AdId
    private var bottomNativeSlot: AdId? = null

    /**
     * With 1, acquiring position 2 with nextCount 1 preloads position 3.
     */
    private var preloadCount = 1
    private lateinit var slotsTypeConfig: List<List<AdType>>
    private lateinit var bottomSlotsTypeConfig: List<AdType>

    fun acquire(requestPosition: Int, nextCount: Int): AdSlotHolder? {
        // Until initialize has set the lateinit slot lists, nothing is built and null is returned.
        if (initialized) {
            if (nextCount >= preloadCount) {
                preloadAt(preloadCount + requestPosition)
            } else if (nextCount == 0 && requestPosition > 0) {
                // No further positions follow, so the bottom slot is prepared instead.
                preloadAt(-1)
            }

            var holder = holderCache[requestPosition]?.pollFirst()
            if (holder == null) {
                holder = createHolder(
                    requestPosition,
                    getBannerSlot(requestPosition),
                    getNativeSlot(requestPosition),
                    getSlotTypes(requestPosition)
                )
            }
            // Refills the first positions after their holder is taken, since preload only adds to
            // an empty list.
            if (requestPosition in 1..preloadCount) preloadAt(requestPosition)

            return holder
        }
        return null
    }

    fun initialize(placements: AdPlacements) {
        bannerSlots = placements.contentPageInread!!.slots
        nativeSlots = placements.contentPageInreadNative!!.slots
        bottomBannerSlot = placements.contentPageBottom!!.slots[0]
        bottomNativeSlot = placements.contentPageBottomNative?.slots?.get(0)

        // Config is loaded before the flag is set so acquire never reads unset type lists.
        loadSlotConfig()
        initialized = true
    }

    fun preloadAll() {
        for (i in 1..preloadCount) preloadAt(i)
    }

    /**
     * Reads the lateinit slot lists, so it must run only after initialize.
     */
    fun preloadAt(position: Int) {
        preload(
            position,
            getBannerSlot(position),
            getNativeSlot(position),
            getSlotTypes(position)
        )
    }

    private fun preload(position: Int, bannerId: AdId, nativeId: AdId, typeList: List<AdType>) {
        val holder = holderCache[position] ?: LinkedList<AdSlotHolder>().also {
            holderCache.put(position, it)
        }
        // A position that already holds a holder keeps it rather than gaining a second.
        if (holder.firstOrNull() == null) {
            holder.add(createHolder(position, bannerId, nativeId, typeList))
        }
    }

    fun refreshHolders(holderList: SparseArrayCompat<AdSlotHolder>) {
        holderList.takeIf { it.isNotEmpty() }
            ?.forEach { _, holder ->
                // Loaded holders that were never reported go back to the cache for reuse
                if (!holder.isReported && holder.loadStatus == AdsLoadStatus.Loaded) {
                    holder.detach()
                    recycleHolder(holder)
                } else {
                    holder.destroy()
                }
            }
    }

    fun bindHolder(position: Int, listener: AdPositionListener): Boolean {
        holderCache[position]?.getOrNull(0)
            ?.let {
                // A still-loading holder is not bound; the listener is told at once that loading
                // is complete and false is returned.
                if (!it.isLoading) {
                    it.setCallback(listener)
                    return true
                }
            }
        listener.onAdsLoadComplete(position)
        return false
    }

    private fun getSlotTypes(position: Int) = when {
        position == -1 -> bottomSlotsTypeConfig
        position <= slotsTypeConfig.size -> slotsTypeConfig[position - 1]
        else -> emptyList()
    }

    /**
     * Positions cycle through the ids: with three ids, position 5 uses index (5-1)%3 = 1.
     */
    private fun getBannerSlot(position: Int) = if (position == -1) bottomBannerSlot
    else bannerSlots[(position - 1) % bannerSlots.size]

    private fun getNativeSlot(position: Int) = if (position == -1) bottomNativeSlot ?: AdId("")
    else nativeSlots[(position - 1) % nativeSlots.size]


    private fun createHolder(
        position: Int,
        bannerId: AdId,
        nativeId: AdId,
        typeList: List<AdType>
    ) = AdSlotHolder(getContext(), position, bannerId, nativeId, typeList)


    /**
     * Falls back to the application instance once the weakly held context is gone or unset.
     */
    private fun getContext() = contextRef?.get() ?: App.instance

    private fun recycleHolder(holder: AdSlotHolder) {
        // push adds at the head, so the next acquire polls this holder first; with no list for its
        // position it is not stored.
        holderCache[holder.position]?.push(holder)
    }

    fun releaseHolder(holder: AdSlotHolder) {
        holder.destroy()
    }

    private fun loadSlotConfig() {
        App.componentManager.remoteConfigManager.getAdsArticleConfig().apply {
            slotsTypeConfig = inread
            bottomSlotsTypeConfig = bottom
        }
    }

    fun setContext(context: Context) {
        contextRef = WeakReference(context)
    }
}
