/*
 * Declares dark theme flags and a call-to-action counter with its time.
 */
package app.storage2

interface DarkThemeStorage {

    var isDarkMode: Boolean

    var isUseAppThemeMode: Boolean

    var darkThemeCtaCounter: Int

    fun incrementDarkThemeCtaCounter()

    var darkThemeCtaTime: Long

}
