/*
 * Builds the ad cascade from the seed file's settings, initialises AdSlotManager with its
 * placements, inflates the ad item layout in a started Activity, and binds an ads block through
 * AdViewHolder with a callback that records removed blocks. Idling the main looper lets the slot's
 * posted work finish before the asserts run.
 */
package com.caldarel.android.core.managers.ads

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.collection.SparseArrayCompat
import app.article.ads.AdViewHolder
import app.binding.AdItemBinding
import com.caldarel.android.R
import com.caldarel.android.core.model.AdvertisementCascade
import com.caldarel.android.ui.screens.article_details.models.Block
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An in-read ad block in an article over the backend's ad cascade and the ads stand-in: its slot
 * gets no fill, so the block stays hidden and is removed from the article.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleAdSlotTest {

    @Test
    fun withNoFillTheAdBlockStaysHiddenAndIsRemoved() {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val cascade = Gson().fromJson(seed["settings"].asJsonObject["admobCascade"], AdvertisementCascade::class.java)
        // Placements must be registered before the holder binds, because the slot for the block's
        // slotIndex is looked up from them.
        AdSlotManager.initialize(cascade.placements)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflated with no parent. The binding reaches the ad view and its content container from
        // the root.
        val binding = AdItemBinding.bind(LayoutInflater.from(activity).inflate(R.layout.ad_item, null))
        // The holder map starts empty and must still be empty at the end, so a slot with no fill
        // is not kept.
        val ads = SparseArrayCompat<AdSlotHolder>()
        val removed = ArrayList<Block>()
        val block = Gson().fromJson("""{"type": "ads", "subtype": "default", "slotIndex": 1}""", Block::class.java)

        AdViewHolder(binding.root, binding.adsView, binding.content, ads) { removed.add(it) }.bind2(block)
        // Runs the tasks queued on the main thread. Without it the asserts would run before the
        // no-fill outcome.
        shadowOf(Looper.getMainLooper()).idle()

        // The callback gets exactly this block once.
        assertEquals(listOf(block), removed)
        assertEquals(View.GONE, binding.content.visibility)
        assertEquals(0, ads.size())
    }
}
