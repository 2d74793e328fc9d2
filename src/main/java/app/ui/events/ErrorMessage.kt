/*
 * Wraps a message string and exposes it read-only through getMessage.
 */
package app.ui.events

class ErrorMessage(private val message: String) {

    fun getMessage(): String = message
}
