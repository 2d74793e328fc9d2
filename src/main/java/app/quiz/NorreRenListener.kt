/*
 * One callback with no arguments; the listener learns only that an update happened, not what
 * changed.
 */
package app.quiz

/**
 * Told when the quizzes feed has been updated.
 */
interface NorreRenListener {
    fun onFeedUpdated()
}
