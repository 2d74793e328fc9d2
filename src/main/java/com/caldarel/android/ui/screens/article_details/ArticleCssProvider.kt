/*
 * Builds the article CSS from the fonts, then the base styles, then the day or night styles. Each
 * asset is read once, lazily, and the joined string is cached until a theme change. The instance
 * registers itself on the default EventBus at construction. Each EnabledState event then clears
 * and rebuilds the cache on a background thread.
 */
package com.caldarel.android.ui.screens.article_details

import com.caldarel.android.App
import com.caldarel.android.R
import app.ui.events.EnabledState
import javax.inject.Inject
import javax.inject.Singleton
import app.core.managers.ThemeManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.storage.ArticleReadStorage

/**
 * Compiles css chunks into one
 */
@Singleton
class ArticleCssProvider @Inject constructor(
		persistance: ArticleReadStorage,
		private val darkModeManager: ThemeManager
) {

	private var cachedCss: String? = null

	/**
	 * These lazies skip their own locking because they are read only from buildCss, which holds
	 * the instance lock. The scaled stylesheet is used when open_webview_scaled is true.
	 */
	private val baseCss: String by lazy(LazyThreadSafetyMode.NONE) {
		if (App.instance.resources.getBoolean(R.bool.open_webview_scaled))
			persistance.readAsset("css_scaled.css")
		else
			persistance.readAsset("css.css")
	}
	private val fontsCss: String by lazy(LazyThreadSafetyMode.NONE) { persistance.readAsset("fonts.css") }
	private val dayCss: String by lazy(LazyThreadSafetyMode.NONE) { persistance.readAsset("day_styles.css") }
	private val nightCss: String by lazy(LazyThreadSafetyMode.NONE) { persistance.readAsset("night_styles.css") }

	@Synchronized
	private fun buildCss(): String {
		if (cachedCss == null)
			cachedCss = fontsCss + baseCss + themeCss()
		return cachedCss!!
	}

	private fun themeCss(): String {
		// The mode is read when the cache is built, so the CSS keeps the theme of the last build.
		return if (darkModeManager.isNightModeActive()) nightCss else dayCss
	}

	fun getCss() = buildCss()

	@Synchronized
	private fun resetCss() {
		cachedCss = null
		buildCss()
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	fun onDarkModeChanged(event: EnabledState) {
		resetCss()
	}

	init {
		EventBus.getDefault().register(this)
	}

}
