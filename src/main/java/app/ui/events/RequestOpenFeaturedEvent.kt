package app.ui.events

/**
 * Asks the home screen to open its featured tab.
 */
class RequestOpenFeaturedEvent
