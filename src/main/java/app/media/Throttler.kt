package app.media

/**
 * Allows to run code and limit rate to call the same method twice within specified [interval] (in milliseconds).
 */
class Throttler(private val interval: Long = 1000) {
    private var lastActionTime = 0L

    fun runThrottled(action: () -> Unit) {
        // Uses a strict comparison. With an interval of 1000 and the last action at 5000, the next
        // action runs only after 6000. The timestamp is taken after the action, so a slow action
        // widens the gap.
        if (lastActionTime + interval < Clock.now()) {
            action()
            lastActionTime = Clock.now()
        }
    }
}
