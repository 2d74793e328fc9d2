/*
 * Loads the requested 1-based page and reports back through the list's result or error handlers.
 */
package com.caldarel.android.ui.utils.adapter

interface PageDataSource {
	fun loadPage(page: Int)
}
