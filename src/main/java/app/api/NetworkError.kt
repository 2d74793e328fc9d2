/*
 * Carries an HTTP status code and an optional parsed error body as a throwable.
 */
package app.api

import app.api.response.ErrorBody

data class NetworkError(
        val code: Int, val response: ErrorBody?
) : Throwable()
