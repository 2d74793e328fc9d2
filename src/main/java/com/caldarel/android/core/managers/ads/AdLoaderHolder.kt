/*
 * Tracks the load status and data of one ad request and tells a weakly held listener about status
 * changes on the main thread.
 */
package com.caldarel.android.core.managers.ads

import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdLoaderHolder(val adRequest: AppAdRequest) {
    enum class Status { None, Loading, Loaded, Failed }

    var status = Status.None
        private set
    private var listenerRef: WeakReference<Listener>? = null
    var data: Any? = null
    var isActive = false

    fun setListener(listener: Listener?) {
        listenerRef = if (listener != null) WeakReference(listener) else null
    }

    fun changeStatus(status: Status) {
        this.status = status
        // The status field changes at once, but the listener is notified later on Main. Because
        // the listener is held weakly, the caller must keep its own reference to it or it may be
        // collected first.
        GlobalScope.launch(Dispatchers.Main) {
            listenerRef?.get()?.onStatusChanged(this@AdLoaderHolder, status)
        }
    }

    interface Listener {
        fun onStatusChanged(holder: AdLoaderHolder, status: Status)
    }

}
