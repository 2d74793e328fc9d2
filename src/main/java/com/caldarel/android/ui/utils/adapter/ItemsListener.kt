/*
 * Callback through which a list source pushes its current items to an adapter.
 */
package com.caldarel.android.ui.utils.adapter

import app.core.ListItem

interface ItemsListener {
	fun onItemsChanged(items: List<ListItem>?)
}
