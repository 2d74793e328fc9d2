/*
 * run, add and execute all call runOnce and share its one flag, so the first call to any of them
 * wins. The flag is set before the action runs, so an action that throws still counts as done.
 * Calls lock the instance, so a concurrent second call waits until the first action finishes and
 * then returns.
 */
package app.media

/**
 * Runs the first action it is given and ignores every later one.
 */
class RunOnce {
    private var done = false

    @Synchronized
    fun runOnce(action: () -> Unit) {
        if (done) return
        done = true
        action()
    }

    fun run(action: () -> Unit) = runOnce(action)

    fun add(action: () -> Unit) = runOnce(action)

    fun execute(action: () -> Unit) = runOnce(action)
}
