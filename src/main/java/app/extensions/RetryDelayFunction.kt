/*
 * Turns each error into a delay timer if isCausedByNetwork(), so retryWhen resubscribes after
 * delayMs; other errors are re-emitted and stop retrying.
 */
package app.extensions

import rx.Observable
import java.util.concurrent.TimeUnit

internal class RetryDelayFunction(private val delayMs: Long) : (Throwable) -> Observable<out Any> {
    override fun invoke(throwable: Throwable): Observable<out Any> {
        return if (throwable.isCausedByNetwork()) {
            Observable.timer(delayMs, TimeUnit.MILLISECONDS)
        } else {
            Observable.error(throwable)
        }
    }
}
