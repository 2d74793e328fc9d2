/*
 * Exposes the foreground state as a StateFlow for coroutines and an Observable for Rx callers.
 */
package app.core.managers

import kotlinx.coroutines.flow.StateFlow
import rx.Observable

/**
 * Whether the app is in the foreground, as a flow and as an Rx stream.
 */
interface AppStateProvider {
    fun observeActive(): StateFlow<Boolean>

    fun observeActiveRx(): Observable<Boolean>
}
