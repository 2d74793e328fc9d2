/*
 * Skips postValue when the new value equals the current one; setValue is not filtered.
 */
package app.core

import androidx.lifecycle.MutableLiveData

class DistinctLiveData<T:Any?> : MutableLiveData<T>() {
    override fun postValue(value: T?) {
        if (value != getValue())
            super.postValue(value)
    }
}
