/*
 * Keeps one ad slot holder per quiz position in a map until its screen takes it. setPlacements
 * stores the banner and native ad ids, load creates a holder for a position, and createLoader
 * takes the holder out of the map and returns it, so the next load for that position starts a new
 * holder. Holders already created keep the ids they were made with.
 */
package ads

import androidx.collection.SparseArrayCompat
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AdSlotHolder
import com.caldarel.android.core.managers.ads.AdType
import com.caldarel.android.core.managers.ads.AdsLoadStatus
import com.caldarel.android.core.model.AdId
import com.caldarel.android.core.model.AdPlacements

/**
 * The full-screen ads between quiz question groups. Each group position has its own slot: it is
 * loaded ahead through load, checked through isLoaded and handed to the ad screen through
 * createLoader. A slot tries the native unit first and the banner unit after it.
 */
object InterstitialAdHelper {

    private var bannerSlots: List<AdId> = emptyList()
    private var nativeSlots: List<AdId> = emptyList()
    private val holders = SparseArrayCompat<AdSlotHolder>()

    fun setPlacements(placements: AdPlacements) {
        bannerSlots = placements.quizContentBanner?.slots.orEmpty()
        nativeSlots = placements.quizContentNative?.slots.orEmpty()
    }

    /**
     * Starts loading the slot of the given position, unless it is already loading or loaded.
     */
    fun load(position: Int) {
        if (holders[position] == null) {
            holders.put(position, createHolder(position))
        }
    }

    fun isLoaded(position: Int): Boolean = holders[position]?.loadStatus == AdsLoadStatus.Loaded

    /**
     * Hands the slot of the position over to its screen, which attaches to it and destroys it
     * when it leaves. A position never loaded gets a new slot.
     */
    fun createLoader(position: Int): AdSlotHolder {
        val holder = holders[position] ?: createHolder(position)
        // From here on the map no longer holds this position, so isLoaded for it returns false.
        holders.remove(position)
        return holder
    }

    private fun createHolder(position: Int): AdSlotHolder {
        val types = ArrayList<AdType>()
        // A unit is added only when it has at least one id, so with no native ids the holder gets
        // just BANNER, and with neither it gets an empty list.
        if (nativeSlots.isNotEmpty()) types.add(AdType.NATIVE)
        if (bannerSlots.isNotEmpty()) types.add(AdType.BANNER)
        return AdSlotHolder(
            App.context,
            position,
            slotAt(bannerSlots, position),
            slotAt(nativeSlots, position),
            types
        )
    }

    /**
     * Position 1 takes the first id and positions wrap: with 3 ids, position 4 takes index 0
     * again, and position 0 takes index 2 through floorMod.
     */
    private fun slotAt(slots: List<AdId>, position: Int): AdId =
        if (slots.isEmpty()) AdId("") else slots[Math.floorMod(position - 1, slots.size)]
}
