/*
 * Delivers each setValue at most once. setValue raises a pending flag, and each observer's wrapper
 * clears it with compareAndSet before forwarding, so only the first active observer receives the
 * value.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { dispatchIfPending(observer, it) }
    }

    private fun dispatchIfPending(observer: Observer<in T>, value: T) {
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
