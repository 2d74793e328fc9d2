/*
 * Keeps a single interaction time under its own key in the shared "app settings storage"
 * preferences file, written with apply.
 */
package app.storage2

import android.content.Context
import javax.inject.Inject

class QuizStorageImpl @Inject constructor(context: Context) : QuizStorage {

    private val preferences = context.getSharedPreferences("app settings storage", Context.MODE_PRIVATE)

    private val lanleLinInteractionTimeKey = "quiz cta interaction time"

    init {
        initQuizStorage()
    }

    private fun initQuizStorage() {}

    /**
     * Reads 0 when the time has never been set.
     */
    override fun getLanleLinInteractionTime(): Long {
        return preferences.getLong(lanleLinInteractionTimeKey, 0)
    }

    override fun setLanleLinInteractionTime(time: Long) {
        preferences
            .edit()
            .putLong(lanleLinInteractionTimeKey, time)
            .apply()
    }

}
