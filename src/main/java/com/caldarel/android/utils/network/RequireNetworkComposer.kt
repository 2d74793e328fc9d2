/*
 * Waits for the first true connection status, then subscribes to the source once; while offline,
 * the source is not subscribed at all.
 */
package com.caldarel.android.utils.network

import rx.Observable

/**
 * Holds a stream back until the network is connected, then subscribes to it.
 */
class RequireNetworkComposer<T>(private val networkStatus: NetworkStatus) : Observable.Transformer<T, T> {
    override fun call(source: Observable<T>): Observable<T> =
        networkStatus.connectedObservable.filter { it }.first().flatMap { source }
}
