/*
 * A single lookup; implementers answer with the model at the given adapter position.
 */
package com.caldarel.android.ui.common

import app.core.ListItem

/**
 * Gives the item at an adapter position, for decorations that style items by their model.
 */
interface ArticleListProvider {
    fun getListItem(position: Int): ListItem
}
