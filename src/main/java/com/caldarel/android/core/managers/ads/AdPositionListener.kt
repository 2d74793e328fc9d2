/*
 * Receives a slot's position when its ad load attempt finishes.
 */
package com.caldarel.android.core.managers.ads

interface AdPositionListener {
    fun onAdsLoadComplete(position: Int)
}
