package events

/**
 * Asks the list on view to scroll back to its top, as on a second tap of its tab.
 */
class TopListEvent
