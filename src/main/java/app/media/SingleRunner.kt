/*
 * Runs suspend blocks one at a time; each waits on a shared mutex until the previous block
 * finishes.
 */
package app.media

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleRunner {
    private val mutex = Mutex()

    suspend fun <T> afterPrevious(block: suspend () -> T): T {
        mutex.withLock {
            return block()
        }
    }
}
