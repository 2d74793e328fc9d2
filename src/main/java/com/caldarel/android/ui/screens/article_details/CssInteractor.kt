/*
 * Builds the article stylesheet by joining fonts.css, css.css and either day_styles.css or
 * night_styles.css, chosen through DarkModeManager, and caches the joined text. The singleton
 * registers on the default EventBus when it is created. A DarkModeChanged event clears the cache
 * and rebuilds it with the other theme file.
 */
package com.caldarel.android.ui.screens.article_details

import com.caldarel.android.core.managers.DarkModeManager
import com.caldarel.android.ui.common.events.DarkModeChanged
import com.caldarel.android.ui.common.events.FontsUpdated
import com.caldarel.android.utils.storage.Persistance
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Singleton
class CssInteractor @Inject constructor(
    persistance: Persistance,
    private val darkModeManager: DarkModeManager
) {

    /**
     * Null means the next read of css must rebuild the stylesheet.
     */
    private var cachedCss: String? = null

    /**
     * Each file is read once, on first use. NONE mode adds no locking around that first read.
     */
    private val baseCssLazy = lazy(LazyThreadSafetyMode.NONE) {
        persistance.readFile("css.css")
    }
    private val fontsCssLazy = lazy(LazyThreadSafetyMode.NONE) {
        persistance.readFile("fonts.css")
    }
    private val dayCssLazy = lazy(LazyThreadSafetyMode.NONE) {
        persistance.readFile("day_styles.css")
    }
    private val nightCssLazy = lazy(LazyThreadSafetyMode.NONE) {
        persistance.readFile("night_styles.css")
    }

    private val baseCss: String by baseCssLazy
    private val fontsCss: String by fontsCssLazy
    private val dayCss: String by dayCssLazy
    private val nightCss: String by nightCssLazy

    init {
        EventBus.getDefault().register(this)
    }

    private fun buildCss(): String {
        cachedCss?.let { return it }

        val result = buildString {
            // Theme rules come last, so under the CSS cascade they override base and font rules of
            // equal specificity.
            append(fontsCss)
            append(baseCss)
            append(themeCss)
        }
        cachedCss = result
        return result
    }

    /**
     * Read only while building, so css keeps the theme that was active at the last build until the
     * cache is reset.
     */
    private val themeCss: String
        get() = if (darkModeManager.isDarkModeActive()) nightCss else dayCss

    private fun resetCache() {
        cachedCss = null
        buildCss()
    }

    val css: String
        get() = buildCss()

    /**
     * Priority 1000 delivers this before lower-priority main-thread subscribers, so they read css
     * already rebuilt for the new mode.
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    fun onDarkModeChanged(event: DarkModeChanged) = resetCache()

    @Subscribe(priority = 1000, threadMode = ThreadMode.MAIN)
    fun onFontChanged(event: FontsUpdated) {
        event.fonts()
    }
}
