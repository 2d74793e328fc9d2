package app.ui.events

/**
 * Posted when the session has been refreshed.
 */
class SessionRefreshEvent
