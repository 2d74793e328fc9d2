/*
 * Chooses the view's background drawable from the color type that the remote config's article
 * suite type maps to: the light error drawable for Light and the dark one for Dark.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.screens.articles_related.ColorType

class ErrorBackgroundView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
)
	: View(context, attrs, defStyleAttr) {

	init {
		// Read only in init, so a later config change does not restyle a view that already exists.
		val background = when (App.getAppComponent().remoteConfigManager.articleSuiteType.toColorType()) {
			ColorType.Light -> ResourcesCompat.getDrawable(
				resources,
				R.drawable.bg_error_view_light,
				null
			)
			ColorType.Dark -> ResourcesCompat.getDrawable(
				resources,
				R.drawable.bg_error_view_dark,
				null
			)
		}
		this.background = background
	}
}
