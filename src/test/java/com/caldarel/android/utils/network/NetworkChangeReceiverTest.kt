/*
 * Wires a single NetworkStatus into both a NetworkChangeReceiver and a ConnectivityGate. The
 * receiver updates the status from connectivity broadcasts, and the gate holds an item until the
 * status says connected. Each broadcast is followed by idling the main looper, so the receiver has
 * run before the subscriber is checked.
 */
package com.caldarel.android.utils.network

import android.content.Intent
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.observers.TestSubscriber

@RunWith(RobolectricTestRunner::class)
class NetworkChangeReceiverTest {

    @Test
    fun connectivityBroadcastsReachTheGateOnce() {
        val status = NetworkStatus()
        val receiver = NetworkChangeReceiver(status)
        val context = RuntimeEnvironment.getApplication()
        receiver.register(context)

        val gated = TestSubscriber<String>()
        rx.Observable.just("request").compose(ConnectivityGate<String>(status)).subscribe(gated)

        // EXTRA_NO_CONNECTIVITY set to true marks the device as offline, so the gated item must
        // not pass.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        gated.assertNoValues()

        // A broadcast without that extra reads as connected and releases the held item exactly
        // once.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        gated.assertValue("request")

        val seen = TestSubscriber<Boolean>()
        status.connectedObservable.subscribe(seen)
        // A new subscriber gets the current state right away: a single true.
        assertEquals(listOf(true), seen.onNextEvents)
    }
}
