/*
 * Counts how many tracked observables are subscribed and exposes whether that count is above zero.
 * track wraps a source so the count rises on subscribe. getLoading emits only changes between idle
 * and busy.
 */
package com.caldarel.android.utils.rx

import rx.Observable
import rx.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

class ActivityIndicator {
    private val loadingCount = BehaviorSubject.create(0)
    private val loading = loadingCount
        .onErrorReturn { 0 }
        .map { it > 0 }
        .distinctUntilChanged()

    fun getLoading(): Observable<Boolean> {
        return loading.serialize()
            .onBackpressureLatest()
    }

    fun <T> track(source: Observable<T>): Observable<T> {
        // The count goes up on subscribe and down once on completion, error or unsubscribe.
        return Observable.defer {
            // Each subscription gets its own flag because it is created inside defer; after a
            // terminate, the later unsubscribe finds the flag set and does not lower the count
            // again.
            val finished = AtomicBoolean(false)
            fun release() {
                if (finished.compareAndSet(false, true)) decrement()
            }
            source.doOnSubscribe(::increment).doOnTerminate { release() }.doOnUnsubscribe { release() }
        }
    }

    private fun increment() {
        loadingCount.onNext(loadingCount.value!! + 1)
    }

    private fun decrement() {
        loadingCount.onNext(Math.max(loadingCount.value!! - 1, 0))
    }
}
