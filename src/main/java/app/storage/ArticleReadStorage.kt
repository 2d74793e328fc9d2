package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Preferences-backed storage of flags, with access to the bundled assets.
 */
class ArticleReadStorage(
    private val prefs: SharedPreferences,
    private val gson: Gson,
    private val context: Context
) {

    //read file
    fun readAsset(fileName: String): String {
        // Reads the named bundled asset as text; use closes the stream even if reading throws.
        return context.assets.open(fileName).bufferedReader().use {
            it.readText()
        }
    }

    /**
     * Clear preferences
     */
    fun clear() = prefs.edit().clear().apply()

    /**
     * Returns if store "has" particular key
     */
    fun hasKey(key: String): Boolean = prefs.contains(key)

    fun setFlag(key: String, flag: Boolean) {
        // apply writes asynchronously, so this returns before the flag reaches disk.
        prefs.edit().putBoolean(key, flag).apply()
    }

    companion object {
        val articleReadKey = "articleRead"

    }
}
