/*
 * background is Rx's I/O scheduler, which grows its pool of threads as needed, and uiScheduler is
 * just another name for mainThread.
 */
package app.media

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The Rx schedulers the app works on: I/O in the background, results on the main thread.
 */
object SchedulerUtils {
    fun background(): Scheduler = Schedulers.io()

    /**
     * Work after observeOn with this scheduler runs on the Android main looper, so slow operators
     * placed there hold up the UI.
     */
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun uiScheduler(): Scheduler = mainThread()

    /**
     * Subscribes in the background and delivers on the main thread.
     */
    fun <T> applySchedulers(): Observable.Transformer<T, T> =
        Observable.Transformer { it.subscribeOn(background()).observeOn(mainThread()) }
}
