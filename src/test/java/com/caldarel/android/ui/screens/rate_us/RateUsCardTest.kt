/*
 * Inflates the rate-us card in a bare activity, clicks its primary title to open a dialog sheet,
 * and finds the sheet's liking row by its text. The row is found by walking up from the text view
 * to the first ancestor whose tag is an Int, which is the view that gets clicked. After the click,
 * the test checks that the card's callback ran, that the settings storage no longer asks to rate,
 * and that a VIEW intent for the store listing was started.
 */
package com.caldarel.android.ui.screens.rate_us

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ItemTitlesBinding
import com.caldarel.android.R
import com.caldarel.android.ui.widget.cta.RateUsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The feed's rate-us card: "I like the app" stops the card coming back, tells the feed to drop it
 * and opens the app's store listing.
 */
@RunWith(RobolectricTestRunner::class)
class RateUsCardTest {

    @Test
    fun likingTheAppOpensTheStoreListingAndStopsAsking() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card is inflated with no parent, which is enough for its clicks and dialogs.
        val card = LayoutInflater.from(activity).inflate(R.layout.item_rate_us, null) as RateUsView
        var removed = false
        card.onRateClickCallback = { removed = true }

        ItemTitlesBinding.bind(card).primaryTitle.performClick()
        // The sheet's rows get their titles on the next frame.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!
        val rows = ArrayList<View>()
        // The text is matched against the string resource rather than a literal, so the test
        // follows whatever the resources supply.
        sheet.findViewsWithText(rows, activity.getString(R.string.FEED_RATING_GOOD), View.FIND_VIEWS_WITH_TEXT)
        // The row holding the text carries the action's id.
        var row = rows.single()
        // If no ancestor has an Int tag, parent stops being a View at some point and the cast
        // throws.
        while (row.tag !is Int) row = row.parent as View
        row.performClick()

        assertTrue(removed)
        assertFalse(card.appSettingsStorage.shouldAskToRate())
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName), opened.data)
    }
}
