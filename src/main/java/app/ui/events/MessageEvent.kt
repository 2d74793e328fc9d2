package app.ui.events

/**
 * A short message for the screen on view to show.
 */
class MessageEvent(val message: String)
