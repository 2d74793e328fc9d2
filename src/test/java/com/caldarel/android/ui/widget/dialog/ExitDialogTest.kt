/*
 * Uses AppStart to bring up the backend and launch the app, setting the backend's minimum version
 * before the launch so the first status check sees it. next follows each activity that the
 * previous one starts: from the launcher to the landing, then from the landing to the main screen.
 * After settling, the single ExitDialog fragment on the main activity is found and its second
 * label is clicked, which must start a VIEW intent at the store listing built from the package
 * name. The @After hook stops the backend even when an assertion fails.
 */
package com.caldarel.android.ui.widget.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import com.caldarel.android.R
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.landing.LandingActivity
import com.caldarel.android.ui.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The forced update from the start: the backend answers the app's status check at its first
 * foreground that this version is no longer supported, the launcher's first screen (the landing)
 * gives way to the main screen, which asks for the update, and the dialog's button opens the app's
 * store listing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExitDialogTest {
    private val start = AppStart()

    @After
    fun stopBackend() = start.stop()

    @Test
    fun anUnsupportedVersionAsksForTheUpdateInTheStore() {
        start.start()
        // Set before the launch, so the check at the first foreground already sees it.
        start.server.backend().notSupportedBelow("99")
        val landing = start.next(start.launch())
        assertTrue(landing is LandingActivity)
        val activity = start.next(landing) as MainActivity

        start.settle(500)
        // single fails if the dialog is missing or was shown twice.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.label_view_2)!!.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName), opened.data)
    }
}
