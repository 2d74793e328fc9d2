package app.ui.events

/**
 * Posted when the app comes back into view, so screens can refresh.
 */
class UpdateEvent
