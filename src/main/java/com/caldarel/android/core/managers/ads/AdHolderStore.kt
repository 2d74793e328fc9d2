/*
 * Keeps three id-keyed maps: loader holders, their loaded payloads, and the native ads among those
 * payloads. The third map exists so native ads can be destroyed when their payload is removed or
 * everything is cleared.
 */
package com.caldarel.android.core.managers.ads

import android.util.SparseArray
import com.google.android.gms.ads.nativead.NativeAd

internal class AdHolderStore {

    private val holders = SparseArray<AdLoaderHolder>()
    private val payloads = SparseArray<Any>()
    private val nativeAds = SparseArray<NativeAd>()

    fun putPayload(id: Int, payload: Any?) {
        if (payload != null) {
            payloads.put(id, payload)
            if (payload is NativeAd) nativeAds.put(id, payload)
        } else {
            // Passing null both drops the payload and destroys any native ad stored under the same
            // id.
            payloads.remove(id)
            nativeAds[id]?.destroy()
            nativeAds.remove(id)
        }
    }

    fun putHolder(id: Int, holder: AdLoaderHolder?) {
        if (holder != null) {
            holders.put(id, holder)
        } else {
            holders.remove(id)
        }
    }

    fun clearAll() {
        holders.clear()
        payloads.clear()
        // Each tracked native ad is destroyed before the map is emptied, since clear() alone would
        // only drop references.
        for (i in 0 until nativeAds.size()) {
            nativeAds.valueAt(i).destroy()
        }
        nativeAds.clear()
    }

    fun getPayload(id: Int): Any? = payloads[id]

    fun getHolder(id: Int): AdLoaderHolder? = holders[id]
}
