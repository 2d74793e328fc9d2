/*
 * Wraps either a loaded value or the throwable that made loading fail.
 */
package app.paging

sealed class Outcome<Data> {
    class Success<Data>(val data: Data) : Outcome<Data>()
    class Failure<Data>(private val exception: Throwable) : Outcome<Data>()
}
