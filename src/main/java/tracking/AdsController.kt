/*
 * Gates a one-shot action on two flags. Each setter and reset checks the gate again, and done
 * stops the action from running twice until reset clears it.
 */
package tracking

/**
 * Runs [action] once as soon as it is enabled and not paused, and again after each [reset].
 */
class AdsController(private val action: () -> Unit) {
    private var done = false

    var isEnabled = false
        set(value) {
            field = value
            runIfReady()
        }

    var paused = false
        set(value) {
            field = value
            runIfReady()
        }

    fun reset() {
        done = false
        runIfReady()
    }

    private fun runIfReady() {
        if (isEnabled && !paused && !done) {
            // done is set before action runs, so a setter called from inside action cannot run it
            // a second time.
            done = true
            action()
        }
    }
}
