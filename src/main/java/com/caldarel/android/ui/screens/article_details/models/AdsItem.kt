/*
 * A list item for ads. Identity compares ids, and content compares list types. Both casts throw if
 * the other item is not an AdsItem.
 */
package com.caldarel.android.ui.screens.article_details.models

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

open class AdsItem(
    val id: Int,
    val itemType: ListType
) : ListItem {
    override val type: ListType = itemType

    override fun isSame(item: ListItem): Boolean {
        return this.id == (item as AdsItem).id
    }

    override fun isSameContent(item: ListItem): Boolean {
        return this.itemType == (item as AdsItem).itemType
    }
}
