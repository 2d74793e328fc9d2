/*
 * Holds a value that becomes null when clear is called or when the given fragment detaches from
 * its parent fragment manager. The constructor registers a non-recursive callback that unregisters
 * itself after that detach.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentScopedValue<T>(fragment: Fragment, value: T?) {
    var value: T? = value
        private set

    init {
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(DetachCallback(fragment), false)
    }

    inner class DetachCallback(private val fragment: Fragment): FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            // The manager reports every fragment it holds, hence the identity check.
            if (f == fragment) {
                this@FragmentScopedValue.value = null
                fm.unregisterFragmentLifecycleCallbacks(this)
            }
        }
    }

    fun clear() {
        value = null
    }
}
