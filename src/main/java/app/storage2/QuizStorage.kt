/*
 * Declares get and set access to one stored interaction time.
 */
package app.storage2

interface QuizStorage {

    fun getLanleLinInteractionTime(): Long

    fun setLanleLinInteractionTime(time: Long)

}
