/*
 * Publishes the latest connectivity state both as an RxJava 1 observable and as a Kotlin
 * SharedFlow, both fed by setConnected.
 */
package com.caldarel.android.utils.network

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import rx.Observable
import rx.subjects.BehaviorSubject

@Singleton
class NetworkStatus @Inject constructor() {
    private val connectedSubject = BehaviorSubject.create<Boolean>()
    /**
     * New subscribers get the last value from the BehaviorSubject, and equal values in a row are
     * dropped.
     */
    val connectedObservable: Observable<Boolean> = connectedSubject
        .asObservable()
        .serialize()
        .onBackpressureLatest()
        .distinctUntilChanged()

    /**
     * Replay of 1 gives each new collector the latest state; unlike the Rx path, equal values are
     * not filtered.
     */
    private val mutableFlow = MutableSharedFlow<Boolean>(1)
    val connectedFlow = mutableFlow as SharedFlow<Boolean>

    fun setConnected(isConnected: Boolean) {
        connectedSubject.onNext(isConnected)
        mutableFlow.tryEmit(isConnected)
    }
}
