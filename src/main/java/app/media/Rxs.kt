/*
 * Each function returns a transformer to pass to compose(); applySchedulers simply returns the one
 * from SchedulerUtils.
 */
package app.media

import rx.Observable

/**
 * Scheduler transformers for Rx streams.
 */
object Rxs {
    fun <T> applySchedulers(): Observable.Transformer<T, T> = SchedulerUtils.applySchedulers()

    /**
     * Subscribes in the background and leaves delivery there too.
     */
    fun <T> applySchedulersAsync(): Observable.Transformer<T, T> =
        Observable.Transformer { it.subscribeOn(SchedulerUtils.background()) }
}
