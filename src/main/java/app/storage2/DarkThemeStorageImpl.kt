/*
 * Keeps dark theme flags and a CTA counter with its time in the shared "app settings storage"
 * preferences file; every accessor reads or writes the file directly, with no cached copy.
 */
package app.storage2

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

class DarkThemeStorageImpl @Inject constructor(context: Context) : DarkThemeStorage {

    private val preferences = context.getSharedPreferences("app settings storage", Context.MODE_PRIVATE)

    private val darkModeKey = "dark mode"
    private val useAppThemeModeKey = "use app theme mode"

    private val darkThemeCtaCounterKey = "dark theme cta counter"
    private val darkThemeCtaTimeKey = "dark theme cta time"

    init {
        initStorage()
    }

    override var darkThemeCtaTime: Long
        get() = preferences.getLong(darkThemeCtaTimeKey, 0L)
        set(value) {
            // The androidx edit block applies asynchronously by default.
            preferences.edit {
                putLong(darkThemeCtaTimeKey, value)
            }
        }

    /**
     * Read-modify-write through the property, capped so the stored count never wraps negative: 5
     * becomes 6, while Int.MAX_VALUE stays as is.
     */
    override fun incrementDarkThemeCtaCounter() {
        if (darkThemeCtaCounter != Int.MAX_VALUE) {
            darkThemeCtaCounter += 1
        }
    }

    override var darkThemeCtaCounter: Int
        get() = preferences.getInt(darkThemeCtaCounterKey, 0)
        set(value) {
            preferences.edit {
                putInt(darkThemeCtaCounterKey, value)
            }
        }

    private fun initStorage() {

    }

    /**
     * Both theme flags default to false.
     */
    override var isUseAppThemeMode: Boolean
        get() = preferences.getBoolean(useAppThemeModeKey, false)
        set(value) {
            preferences.edit().putBoolean(useAppThemeModeKey, value).apply()
        }

    override var isDarkMode: Boolean
        get() = preferences.getBoolean(darkModeKey, false)
        set(value) {
            preferences.edit().putBoolean(darkModeKey, value).apply()
        }
}
