package com.caldarel.android.ui.widget.dialog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.screens.payment.PaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The forced-update dialog that an unsupported version gets: its button opens the app's store
 * listing.
 */
@RunWith(RobolectricTestRunner::class)
class ExitDialogTest {

    @Test
    fun theUpdateButtonOpensTheStoreListing() {
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()

        Navigator.openUnsupportedDialog(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ExitDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.label_view_2)!!.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName), opened.data)
    }
}
