/*
 * Success and failure come through separate methods, and failures arrive as any Throwable.
 */
package callbacks

/**
 * Receives the outcome of a request run by [operations.OperationManager].
 */
interface OperationCallback<T> {
    fun onResult(result: T)

    fun onError(error: Throwable)
}
