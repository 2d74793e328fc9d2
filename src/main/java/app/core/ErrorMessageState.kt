package app.core

/**
 * A message a view model sends its screen to show once.
 */
data class ErrorMessageState(val message: String?)
