/*
 * Lets a list show its empty state as an ordinary ListItem, typed EmptyList and diffed like the
 * other rows.
 */
package com.caldarel.android.ui.widget.empty

import androidx.annotation.DrawableRes
import app.core.ListItem
import com.caldarel.android.ui.common.ListType

/**
 * What a list shows when it has nothing of its own: an icon over an optional background (0 for
 * none) and a description.
 */
class EmptyItem(
    @DrawableRes val iconRes: Int,
    val description: String,
    val iconBackgroundRes: Int
) : ListItem {

    /**
     * Any two EmptyItems count as the same row; only isSameContent tells their icon, text and
     * background apart.
     */
    override fun isSame(item: ListItem) = item is EmptyItem

    override fun isSameContent(item: ListItem) = item is EmptyItem && iconRes == item.iconRes &&
            description == item.description && iconBackgroundRes == item.iconBackgroundRes

    override val type: ListType
        get() = ListType.EmptyList
}
