/*
 * Lets subclasses show an error as a toast through the application instance.
 */
package com.caldarel.android.core.interceptor

import app.extensions.showToast
import com.caldarel.android.App
import com.caldarel.android.R

open class BaseErrorDisplayer {
	protected fun showError(message: String? = null) {
		// A null or empty message falls back to the generic error string resource.
		val errorStringResource = if (message.isNullOrEmpty()) {
			App.instance.getString(R.string.error)
		} else message
		App.instance.showToast(errorStringResource)
	}
}
