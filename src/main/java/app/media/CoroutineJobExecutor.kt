package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Utility class that allows to cancel the previous coroutine task when launching new one.
 */
class CoroutineJobExecutor(private val scope: CoroutineScope) {

    private var job: Job? = null

    /**
     * Cancels current job if there is any and launches specified task.
     *
     * @param task to launch.
     */
    fun launch(task: suspend () -> Unit) {
        // Cancellation is cooperative, so the previous task may still run until its next
        // suspension point.
        job?.cancel()
        job = scope.launch(Dispatchers.Default) { task() }
    }

    /**
     * Cancels current job if there is any.
     */
    fun cancel() {
        job?.cancel()
        // Clearing the reference lets a later launch start without cancelling anything.
        job = null
    }
}
