/*
 * Only Exception is caught, so an Error still propagates to the caller.
 */
package calls

import app.paging.PagingState

/**
 * Runs a request that builds a page; a failure becomes a failed page instead of being thrown.
 */
suspend fun safeApiCall(call: suspend () -> PagingState): PagingState =
    try {
        call()
    } catch (e: Exception) {
        PagingState.Failed(e)
    }
