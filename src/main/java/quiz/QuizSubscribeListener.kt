/*
 * A one-method callback; the tap carries no arguments.
 */
package quiz

/**
 * Told when the quiz subscription row is tapped.
 */
interface QuizSubscribeListener {
    fun onSubscribe()
}
