/*
 * Tracks running requests in a key-to-subscriber map guarded by the object's lock.
 */
package operations

import callbacks.OperationCallback
import rx.Observable
import rx.Subscriber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs requests under a key, so a caller can skip a request while the one under the same key is
 * still running.
 */
@Singleton
class OperationManager @Inject constructor() {

    private val running = HashMap<String, Subscriber<*>>()

    @Synchronized
    fun isRunning(key: String): Boolean = running.containsKey(key)

    /**
     * The key counts as running from this call until the request completes or fails.
     */
    fun <T> execute(key: String, request: Observable<T>, callback: OperationCallback<in T>) {
        val subscriber = object : Subscriber<T>() {
            override fun onNext(result: T) {
                callback.onResult(result)
            }

            override fun onError(error: Throwable) {
                // The key is freed before the callback runs, so the callback can start the same
                // request again.
                finish(key, this)
                callback.onError(error)
            }

            override fun onCompleted() {
                finish(key, this)
            }
        }
        synchronized(this) {
            // The entry is registered before subscribing, so a request that ends synchronously
            // still finds its own entry to remove.
            running[key] = subscriber
        }
        request.subscribe(subscriber)
    }

    @Synchronized
    private fun finish(key: String, subscriber: Subscriber<*>) {
        // A later execute under the same key replaces the entry; this identity check stops the
        // earlier request's end from clearing the newer one.
        if (running[key] === subscriber) {
            running.remove(key)
        }
    }
}
