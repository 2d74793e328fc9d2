/*
 * Posts a value to MutableLiveData after a delay through runOnMainDelayed.
 */
package app.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Posts [value] after [delay].
 */
fun <T> MutableLiveData<T>.setValueDelayed(value: T, delay: Long) {
    runOnMainDelayed({ postValue(value) }, delay)
}
