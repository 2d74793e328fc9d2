package app.media

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.ContextThemeWrapper
import com.caldarel.android.R
import java.util.Locale

/**
 * Provides ability to use ContextThemeWrapper with specific locale
 *
 */
object LocaleContexts {

    /**
     * Wraps base context with ContextThemeWrapper and starts use it in app
     *
     * @param baseContext base context to wrap with [ContextThemeWrapper].
     * @return instance of [ContextThemeWrapper].
     */
    fun wrapWithLocale(baseContext: Context): ContextThemeWrapper {
        val resources = baseContext.resources
        val configuration = resources.configuration
        // Locale.setDefault changes the process-wide default, which affects formatting everywhere,
        // not just this context.
        val locale = RequestInterceptor.locale
        // the locale also becomes the default one
        Locale.setDefault(locale)

        // API 24 and above use setLocale. Older versions assign the deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyLocale(configuration, locale)
        } else {
            applyLocaleLegacy(configuration, locale)
        }

        // right-to-left support
        configuration.setLayoutDirection(locale)

        val contextWithLocale = baseContext.createConfigurationContext(configuration)
        // The theme is always AppTheme, whatever theme the base context had.
        return ContextThemeWrapper(contextWithLocale, R.style.AppTheme)
    }

    @TargetApi(24)
    private fun applyLocale(configuration: Configuration, locale: Locale) {
        configuration.setLocale(locale)
    }

    @Suppress("deprecation")
    private fun applyLocaleLegacy(configuration: Configuration, locale: Locale) {
        configuration.locale = locale
    }
}
