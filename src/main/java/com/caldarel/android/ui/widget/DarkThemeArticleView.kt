/*
 * Inflates a dark-theme switch layout and handles its toggles: each one is reported to analytics,
 * and while the dark mode manager says the article CTA is not eligible, the change reaches the
 * optional listener 200 ms later.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton

import androidx.constraintlayout.widget.ConstraintLayout

import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.DarkModeManager

import kotlinx.android.synthetic.main.view_dark_theme_article.*

import javax.inject.Inject

class DarkThemeArticleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
	: ConstraintLayout(context, attrs, defStyleAttr) {

	@Inject
	lateinit var darkModeManager: DarkModeManager
	var listener: CompoundButton.OnCheckedChangeListener? = null

	init {
		App.getAppComponent().inject(this)
		LayoutInflater.from(context).inflate(R.layout.view_dark_theme_article, this)
		darkThemeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
			Analytics.UserBehavior.trackDarkTheme(Analytics.UserBehavior.DarkThemeLabel.CTA_ENABLED_VAR1_POPUP)
			if (!darkModeManager.isArticleCtaEligible()) {
				postDelayed(
					{
						listener?.onCheckedChanged(buttonView, isChecked)
					},
					200L
				)
			}
			// Set after the check above, so that check still sees the value from before this
			// toggle.
			darkModeManager.setArticleCtaEligible(true)
		}
	}
}
