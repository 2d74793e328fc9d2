/*
 * Drives the payment screen through a real activity, and each case first waits until the month
 * offer shows its price text. idleUntil is the shared wait: it pumps the Robolectric main looper
 * and sleeps so background dispatchers can post back, and it fails the test if the condition is
 * still false after five seconds. The unpaid case clicks the footer and checks that the nav
 * destination stays on the month fragment. The paid case must arm PlayStoreAccount.payNextPurchase
 * before the click, then waits for the ads manager state and the success destination. The @After
 * hook clears purchases so one case's payment cannot reach the next.
 */
package com.caldarel.android.ui.screens.payment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.PlayStoreAccount
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.ManagerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The ad-free subscription from the payment screen over the billing stand-in: the month offer shows
 * the store's price; the purchase sheet closes unpaid and the ads stay on; once the test's own call
 * makes the account pay, the purchase goes through, the ads switch off and the success screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class AdFreeSubscriptionTest {

    @After
    fun forgetPurchases() = PlayStoreAccount.forgetPurchases()

    // The view models wait on background dispatchers (the month offer gives the store 1.5 s).
    private fun idleUntil(condition: () -> Boolean) {
        // The deadline is wall-clock time, so the loop ends even if the looper never makes the
        // condition true.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a timeout fails here instead of returning quietly.
        assertTrue(condition())
    }

    private fun openOffer(): PaymentActivity {
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        idleUntil { activity.findViewById<TextView>(R.id.value_view)!!.text.toString() == "Subscribe for €1.99 a month" }
        return activity
    }

    @Test
    fun anUnpaidPurchaseLeavesTheAdsOn() {
        val activity = openOffer()

        activity.findViewById<View>(R.id.footer_view)!!.performClick()
        // The expected outcome is that nothing changes, so there is no state to poll; a fixed
        // sleep plus one idle gives the billing flow time to come back.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.paymentMonthFragment, activity.findNavController().currentDestination?.id)
        assertNotEquals(ManagerState.INACTIVE, App.component.adsManager.state.value)
    }

    @Test
    fun whenTheAccountPaysTheAdsGoOffAndTheSuccessScreenOpens() {
        val activity = openOffer()

        PlayStoreAccount.payNextPurchase()
        activity.findViewById<View>(R.id.footer_view)!!.performClick()

        idleUntil { App.component.adsManager.state.value == ManagerState.INACTIVE }
        idleUntil { activity.findNavController().currentDestination?.id == R.id.paymentSuccessFragment }
    }
}
