/*
 * Turns Android connectivity broadcasts into NetworkStatus updates. Once registered with a
 * context, each connectivity-change broadcast becomes a connected flag pushed to the shared status
 * holder.
 */
package com.caldarel.android.utils.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkChangeReceiver @Inject constructor(private val networkStatusService: NetworkStatus) :
    BroadcastReceiver() {
    private val filter = IntentFilter()

    init {
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra reads as false, so a broadcast without it is reported as connected.
        val noConnectivity = intent.getBooleanExtra(
            ConnectivityManager.EXTRA_NO_CONNECTIVITY,
            false
        )
        networkStatusService.setConnected(!noConnectivity)
    }

    fun register(context: Context) {
        context.registerReceiver(this, filter)
    }
}
