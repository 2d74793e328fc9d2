package com.caldarel.android.utils.network

import rx.Observable

// Subscribes to the upstream once the network is first reported as connected
class ConnectivityGate<T>(
    private val networkService: NetworkStatus
) : Observable.Transformer<T, T> {
    override fun call(upstream: Observable<T>): Observable<T> {
        // take(1) subscribes to the upstream exactly once. Later disconnects neither cancel it nor
        // resubscribe.
        return networkService.connectedObservable
            .filter { it }
            .take(1)
            .flatMap { upstream }
    }

}
